/*
 * Rebinds the mod's moon entry to Galacticraft's moon dimension during post-initialization. It
 * also offers client checks for Metroid armor on the local player. The dimension id is copied from
 * Galacticraft's config into moonID before either side's setup, which builds moon from it.
 */
package cylatec.compat.galacticraft;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.MC3CommandPass;
import cylatec.api.universe.MetroidUniverse;
import cylatec.api.universe.ShipGuiPlanet;
import cylatec.api.universe.ShipGuiPlanetRotatingBody;
import cylatec.armor.MetroidArmorHelper;
import cylatec.compat.CompatModule;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

public class GalacticraftCoreCompat extends CompatModule
{
    public static int moonID;
    public static ShipGuiPlanet moon;

    @Override
    public void onPostInit (FMLPostInitializationEvent event)
    {
        // Both init methods build moon from this id, so it must be set before the side branch.
        moonID = ConfigManagerCore.idDimensionMoon;

        // getSide reports the physical side, so a single-player client runs only initClient;
        // @SideOnly methods exist only on their side, and this branch keeps each call on its own
        // side.
        if (FMLCommonHandler.instance ().getSide () == Side.CLIENT)
        {
            initClient ();
        }
        else
        {
            initServer ();
        }
    }

    @SideOnly (Side.CLIENT)
    private static void initClient ()
    {
        // Removing first keeps milkyway from holding both moons; MetroidUniverse.moon is then
        // repointed so later removals and lookups see the replacement.
        MetroidUniverse.milkyway.removeElement (MetroidUniverse.moon);
        moon = new ShipGuiPlanetRotatingBody ("moon", moonID, new ResourceLocation ("mc3", "textures/gui/universe/planets/moon.png"), MetroidUniverse.overworld, 0.01308997f, 8f, 0, 0.25f, 0.25f, "mc3.bodies.moon", false);
        MetroidUniverse.moon = moon;
        MetroidUniverse.milkyway.addElement (moon);
    }

    @SideOnly (Side.SERVER)
    private static void initServer ()
    {
        // A dedicated server keeps only the name and dimension id, with no texture or orbit data.
        moon = new ShipGuiPlanet ("moon", moonID);
    }

    @SideOnly (Side.CLIENT)
    public static boolean skipOxygenOverlay ()
    {
        return MetroidArmorHelper.isMetroidArmor (Minecraft.func_71410_x ().field_71439_g.func_82169_q (3));
    }
    
    @SideOnly (Side.CLIENT)
    public static boolean skipFrequencyModule ()
    {
        // Returns false while no client player exists; otherwise it checks the item returned by
        // func_82169_q(3).
        EntityClientPlayerMP player = Minecraft.func_71410_x ().field_71439_g;
        return player != null && MetroidArmorHelper.isMetroidArmor (player.func_82169_q (3));
    }
    
    public static void skipThermals (EntityPlayerMP player)
    {
        if (MC3CommandPass.instance.hasVaria (player))
        {
            
        }
    }
}
