/*
 * Registers up to four sieve recipes in SieveRegistry during post-initialization: Chozo Compound,
 * Dark Crystal, Light Crystal and Bendezium, each from a configured block. Each item has its own
 * category in the ex_nihilo_compat config, holding a register flag, a block name and a rarity. The
 * four sections run independently in a fixed order, so disabling one leaves the others alone. The
 * config is saved once at the end.
 */
package cylatec.compat.exnihilo;

import cpw.mods.fml.common.event.FMLPostInitializationEvent;

import exnihilo.registries.SieveRegistry;

import cylatec.CommonProxy;
import cylatec.compat.CompatModule;
import cylatec.init.MC3Items;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExNihiloCompat extends CompatModule {
    public static Logger logger = LogManager.getLogger("MC3 Ex Nihilo Compat");

    @Override
    public void onPostInit(FMLPostInitializationEvent event) {
        Configuration compat = CommonProxy.getConfig("ex_nihilo_compat");

        // When false, the whole Chozo Compound section is skipped, so its block and rarity keys
        // are not read or added on this run.
        boolean register = compat.getBoolean("ChozoCompound", "register", true, "Add Chozo Compound as obtainable via sieving");
        if (register) {
            String blockName = compat.getString("ChozoCompound", "sieving", "minecraft:stone", "the block you sieve to get Chozo Compound. defaults to smooth stone.");
            // The configured name is resolved to a block; a null result is logged and replaced by
            // Blocks.field_150348_b, so a bad name still yields a recipe instead of aborting.
            Block block = Block.func_149684_b(blockName);
            if (block == null) {
                logger.error("Tried to use nonexistant block " + blockName + " as sieving block for Chozo Compound. Using smooth stone instead.");
                block = Blocks.field_150348_b;
            }

            // The bounds keep rarity at 1 or more; the default is 20 here.
            int rarity = compat.getInt("ChozoCompound", "rarity", 20, 1, Integer.MAX_VALUE, "The rarity of Chozo Compound from sieving");

            SieveRegistry.register(block, 0, MC3Items.chozoCompound, 0, rarity);

            logger.info("Successfully registered Chozo Compound sieving recipe.");
        }

        // Same steps as above, with the flag assigned inside the condition; the earlier value of
        // register no longer matters. Defaults differ only in rarity: 64 here, then 128 and 256
        // below, against 20 for Chozo Compound.
        if ((register = compat.getBoolean("DarkCrystal", "register", true, "Add Dark Crystals as obtainable via sieving"))) {
            String blockName = compat.getString("DarkCrystal", "sieving", "minecraft:stone", "the block you sieve to get Dark Crystals. defaults to smooth stone.");
            Block block = Block.func_149684_b(blockName);
            if (block == null) {
                logger.error("Tried to use nonexistant block " + blockName + " as sieving block for Dark Crystals. Using smooth stone instead.");
                block = Blocks.field_150348_b;
            }

            int rarity = compat.getInt("DarkCrystal", "rarity", 64, 1, Integer.MAX_VALUE, "The rarity of Dark Crystals from sieving");

            SieveRegistry.register(block, 0, MC3Items.darkCrystal, 0, rarity);

            logger.info("Successfully registered Dark Crystal sieving recipe.");
        }

        if ((register = compat.getBoolean("LightCrystal", "register", true, "Add Light Crystals as obtainable via sieving"))) {
            String blockName = compat.getString("LightCrystal", "sieving", "minecraft:stone", "the block you sieve to get Light Crystals. defaults to smooth stone.");
            Block block = Block.func_149684_b(blockName);
            if (block == null) {
                logger.error("Tried to use nonexistant block " + blockName + " as sieving block for Light Crystals. Using smooth stone instead.");
                block = Blocks.field_150348_b;
            }

            int rarity = compat.getInt("LightCrystal", "rarity", 128, 1, Integer.MAX_VALUE, "The rarity of Light Crystals from sieving");

            SieveRegistry.register(block, 0, MC3Items.lightCrystal, 0, rarity);

            logger.info("Successfully registered Light Crystal sieving recipe.");
        }

        if ((register = compat.getBoolean("Bendezium", "register", true, "Add Bendezium as obtainable via sieving"))) {
            String blockName = compat.getString("Bendezium", "sieving", "minecraft:stone", "the block you sieve to get Bendezium. defaults to smooth stone.");
            Block block = Block.func_149684_b(blockName);
            if (block == null) {
                logger.error("Tried to use nonexistant block " + blockName + " as sieving block for Bendezium. Using smooth stone instead.");
                block = Blocks.field_150348_b;
            }

            int rarity = compat.getInt("Bendezium", "rarity", 256, 1, Integer.MAX_VALUE, "The rarity of Bendezium from sieving");

            // This output is MC3Items.bendeziumIngot, while the other three sections use the item
            // of their own name.
            SieveRegistry.register(block, 0, MC3Items.bendeziumIngot, 0, rarity);

            logger.info("Successfully registered Bendezium sieving recipe.");
        }

        // One save after all sections persists any keys the get calls created with defaults, so
        // the file lists every option for editing.
        compat.save();
    }
}
