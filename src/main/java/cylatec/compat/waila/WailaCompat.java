/*
 * Hooks MC3 into WAILA tooltips. During initialisation it sends WAILA an inter-mod message naming
 * wailaCallback, and WAILA later calls that method with its registrar. The callback adds config
 * toggles under the waila.mc3 group and registers data providers for energy storage, imitation and
 * damageable blocks, the dark beacon and players.
 */
package cylatec.compat.waila;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;

import mcp.mobius.waila.api.IWailaRegistrar;

import cylatec.blocks.DamageableBlock;
import cylatec.compat.CompatModule;
import cylatec.tileentity.IEnergyStorage;
import cylatec.tileentity.TileEntityDarkBeacon;
import cylatec.tileentity.TileEntityImitation;

import net.minecraft.entity.player.EntityPlayer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Compatibility module for WAILA.
 */
public class WailaCompat extends CompatModule
{
    public static Logger logger = LogManager.getLogger
    (
        "MC3 WAILA Compat"
    );
    
    /**
     * On initialisation, register the waila callback.
     */
    @Override
    public void onInit(FMLInitializationEvent event)
    {
        logger.info("Registering WAILA callback");
        
        // The third argument is the fully qualified name of wailaCallback; moving or renaming the
        // class or method without updating this string stops WAILA from finding the callback.
        FMLInterModComms.sendMessage
        (
            "Waila", 
            "register", 
            "cylatec.compat.waila.WailaCompat.wailaCallback"
        );
    }
    
    /**
     * Register blocks and entities with WAILA
     */
    public static void wailaCallback(IWailaRegistrar registrar)
    {
        logger.info("Registering WAILA plugins");
        
        // Each addConfig adds an option to WAILA's settings under the waila.mc3 group, on by
        // default.
        registrar.addConfig("waila.mc3", "waila.mc3.energy", true);
        EnergyStorageDataProvider esProvider = new EnergyStorageDataProvider();
        registrar.registerBodyProvider(esProvider, IEnergyStorage.class);

        registrar.addConfig("waila.mc3", "waila.mc3.imitation", true);
        ImitationBlockDataProvider iProvider = new ImitationBlockDataProvider();
        // Stack providers choose the item stack shown for a block, while body providers add
        // tooltip lines.
        registrar.registerStackProvider(iProvider, TileEntityImitation.class);
        
        // The damageable block provider is registered without a config option of its own.
        DamageBlockDataProvider dProvider = new DamageBlockDataProvider();
        registrar.registerStackProvider(dProvider, DamageableBlock.class);
        
        registrar.addConfig("waila.mc3", "waila.mc3.beacon.showLevels", true);
        registrar.addConfig("waila.mc3", "waila.mc3.beacon.showPrimary", true);
        registrar.addConfig("waila.mc3", "waila.mc3.beacon.showSecondary", true);
        DarkBeaconDataProvider dbProvider = new DarkBeaconDataProvider();
        registrar.registerBodyProvider(dbProvider, TileEntityDarkBeacon.class);
        // The beacon provider is also registered for NBT, so server-side tile data reaches the
        // client for its body lines.
        registrar.registerNBTProvider(dbProvider, TileEntityDarkBeacon.class);
        
        registrar.addConfig("waila.mc3", "waila.mc3.player.showEnergy", true);
        PlayerEntityDataProvider peProvider = new PlayerEntityDataProvider();
        registrar.registerBodyProvider(peProvider, EntityPlayer.class);
    }
}
