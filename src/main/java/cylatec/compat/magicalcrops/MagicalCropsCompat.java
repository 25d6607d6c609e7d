/*
 * Adds Magical Crops style essences, crops and seeds for seven MC3 materials during
 * post-initialisation. The magical_crops_compat config switches each group on or off and sets its
 * output size. For each enabled group, onPostInit calls makeEssence, then makeCrop with that
 * essence, then makeSeeds with that crop, and stores all three in the group's static fields. Some
 * groups use an earlier group's seeds as their base seeds, so the order of the blocks in
 * onPostInit matters. A disabled parent leaves its seeds field null, and the child's seeds then
 * get no crafting recipe.
 */
package cylatec.compat.magicalcrops;

import com.mark719.magicalcrops.config.ConfigMain;
import com.mark719.magicalcrops.handlers.Essence;
import com.mark719.magicalcrops.handlers.MSeeds;

import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.CommonProxy;
import cylatec.compat.CompatModule;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.oredict.OreDictionary;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MagicalCropsCompat extends CompatModule
{
    /**
     * Each trio of fields is filled only when its group is enabled in the config and otherwise
     * stays null; the seeds fields are also read as base seeds by later groups.
     */
    public static MagicEssence chozoCompoundEssence;
    public static MagicSeeds   chozoCompoundSeeds;
    public static MagicCrop    chozoCompoundCrop;

    public static MagicEssence redChozoCompoundEssence;
    public static MagicSeeds   redChozoCompoundSeeds;
    public static MagicCrop    redChozoCompoundCrop;

    public static MagicEssence orangeChozoCompoundEssence;
    public static MagicSeeds   orangeChozoCompoundSeeds;
    public static MagicCrop    orangeChozoCompoundCrop;

    public static MagicEssence purpleChozoCompoundEssence;
    public static MagicSeeds   purpleChozoCompoundSeeds;
    public static MagicCrop    purpleChozoCompoundCrop;

    public static MagicEssence darkCrystalEssence;
    public static MagicSeeds   darkCrystalSeeds;
    public static MagicCrop    darkCrystalCrop;

    public static MagicEssence lightCrystalEssence;
    public static MagicSeeds   lightCrystalSeeds;
    public static MagicCrop    lightCrystalCrop;

    public static MagicEssence bendeziumEssence;
    public static MagicSeeds   bendeziumSeeds;
    public static MagicCrop    bendeziumCrop;

    /**
     * Post init compat
     */
    @Override
    public void onPostInit(FMLPostInitializationEvent event)
    {
        // The first argument of each getBoolean and getInt is the config section; a missing entry
        // is written with its default, and the save call at the end persists it.
        Configuration compat = CommonProxy.getConfig("magical_crops_compat");

        if(compat.getBoolean("ChozoCompound", "register", true, "register Chozo Compound magicalcrops items"))
        {
            // The count is limited to 1..64, one item stack; with the default of 3, nine chozo
            // essences craft three chozo compound.
            int output = compat.getInt("ChozoCompound", "output", 3, 1, 64, "Amount of Chozo Compound to get from crafting with Chozo Essence.");

            chozoCompoundEssence = makeEssence("chozo", "crucioMaterial", new ItemStack(MC3Items.chozoCompound, output));
            chozoCompoundCrop    = makeCrop(chozoCompoundEssence, "chozo");
            // First tier of the chozo chain: its base seeds come from Magical Crops itself, so
            // this recipe exists whenever the group is enabled.
            chozoCompoundSeeds   = makeSeeds(chozoCompoundCrop, "chozo", MSeeds.MinicioSeeds, MC3Items.chozoCompound, Essence.AccioEssence);
        }

        if(compat.getBoolean("RedChozoCompound", "register", true, "register Red Chozo Compound magicalcrops items"))
        {
            int output = compat.getInt("RedChozoCompound", "output", 3, 1, 64, "Amount of Red Chozo Compound to get from crafting with Red Chozo Essence.");

            redChozoCompoundEssence = makeEssence("redchozo", "crucioMaterial", new ItemStack(MC3Items.redChozoCompound, output));
            redChozoCompoundCrop    = makeCrop(redChozoCompoundEssence, "redchozo");
            // Uses the chozo seeds as base, so this block must follow the chozo block; with Chozo
            // disabled, chozoCompoundSeeds is null and these seeds get no recipe.
            redChozoCompoundSeeds   = makeSeeds(redChozoCompoundCrop, "redchozo", chozoCompoundSeeds, MC3Items.redChozoCompound, Essence.AccioEssence);
        }

        if(compat.getBoolean("OrangeChozoCompound", "register", true, "register Orange Chozo Compound magicalcrops items"))
        {
            int output = compat.getInt("OrangeChozoCompound", "output", 3, 1, 64, "Amount of Orange Chozo Compound to get from crafting with Orange Chozo Essence.");

            orangeChozoCompoundEssence = makeEssence("orangechozo", "imperioMaterial", new ItemStack(MC3Items.orangeChozoCompound, output));
            orangeChozoCompoundCrop    = makeCrop(orangeChozoCompoundEssence, "orangechozo");
            // Orange and purple both branch from the red chozo seeds, so both must come after the
            // red block.
            orangeChozoCompoundSeeds   = makeSeeds(orangeChozoCompoundCrop, "orangechozo", redChozoCompoundSeeds, MC3Items.orangeChozoCompound, Essence.CrucioEssence);
        }

        if(compat.getBoolean("PurpleChozoCompound", "register", true, "register Purple Chozo Compound magicalcrops items"))
        {
            int output = compat.getInt("PurpleChozoCompound", "output", 3, 1, 64, "Amount of Purple Chozo Compound to get from crafting with Purple Chozo Essence.");

            purpleChozoCompoundEssence = makeEssence("purplechozo", "zivicioMaterial", new ItemStack(MC3Items.purpleChozoCompound, output));
            purpleChozoCompoundCrop    = makeCrop(purpleChozoCompoundEssence, "purplechozo");
            purpleChozoCompoundSeeds   = makeSeeds(purpleChozoCompoundCrop, "purplechozo", redChozoCompoundSeeds, MC3Items.purpleChozoCompound, Essence.ImperioEssence);
        }

        if(compat.getBoolean("DarkCrystal", "register", true, "register Dark Crystal magicalcrops items"))
        {
            int output = compat.getInt("DarkCrystal", "output", 2, 1, 64, "Amount of Dark Crystal Ore to get from crafting with Dark Crystal Essence.");

            darkCrystalEssence = makeEssence("darkcrystal", "imperioMaterial", new ItemStack(MC3Blocks.darkore, output));
            darkCrystalCrop    = makeCrop(darkCrystalEssence, "darkcrystal");
            // Root of the crystal chain; the light crystal group below uses these seeds as its
            // base.
            darkCrystalSeeds   = makeSeeds(darkCrystalCrop, "darkcrystal", MSeeds.MinicioSeeds, MC3Items.darkCrystal, Essence.CrucioEssence);
        }

        if(compat.getBoolean("LightCrystal", "register", true, "register Light Crystal magicalcrops items"))
        {
            int output = compat.getInt("LightCrystal", "output", 2, 1, 64, "Amount of Light Crystal Ore to get from crafting with Light Crystal Essence.");

            lightCrystalEssence = makeEssence("lightcrystal", "zivicioMaterial", new ItemStack(MC3Blocks.lightore, output));
            lightCrystalCrop    = makeCrop(lightCrystalEssence, "lightcrystal");
            lightCrystalSeeds   = makeSeeds(lightCrystalCrop, "lightcrystal", darkCrystalSeeds, MC3Items.lightCrystal, Essence.ImperioEssence);
        }

        if(compat.getBoolean("Bendezium", "register", true, "register Bendezium magicalcrops items"))
        {
            // Defaults to one ore per craft, lower than the chozo and crystal groups.
            int output = compat.getInt("Bendezium", "output", 1, 1, 64, "Amount of Bendezium Ore to get from crafting with Bendezium Essence.");

            bendeziumEssence = makeEssence("bendezium", "zivicioMaterial", new ItemStack(MC3Blocks.bendeziumore, output));
            bendeziumCrop    = makeCrop(bendeziumEssence, "bendezium");
            bendeziumSeeds   = makeSeeds(bendeziumCrop, "bendezium", MSeeds.ObsidianSeeds, MC3Items.bendeziumIngot, Essence.ZivicioEssence);
        }
        
        // Logged after every group is processed, even when all of them are disabled.
        logger.info("Registered magicalcrops items.");

        compat.save();
    }

    /**
     * Make an essence with the given name, ore dict material name and crafted item.
     */
    public static MagicEssence makeEssence(String name, String material, ItemStack crafted)
    {
        // The item is registered under the name plus "essence", so "chozo" gives "chozoessence";
        // the value addItem returns is what goes into the ore entry and the recipe.
        MagicEssence essence = MC3Items.addItem(new MagicEssence(name), name + "essence");

        // Registering under a shared ore dictionary name lets recipes that ask for that material
        // name accept this essence.
        OreDictionary.registerOre(material, new ItemStack(essence));

        // Shaped 3x3 recipe of nine of this essence that produces the configured stack; for
        // example, nine dark crystal essences give two dark crystal ore by default.
        GameRegistry.addRecipe
        (
            crafted,
            new Object[]
            {
                "eee",
                "eee",
                "eee",
                'e', essence
            }
        );

        return essence;
    }

    /**
     * Make a crop that uses the given essence and name.
     */
    public static MagicCrop makeCrop(Item essence, String name)
    {
        // Registers the crop block as the name plus "crop", built with the essence item passed in.
        return MC3Blocks.addBlock(new MagicCrop(essence, name), name + "crop");
    }

    /**
     * Make the seeds for the given crop that are grown on farmland, made with the given
     * base seeds, material and essence.
     */
    public static MagicSeeds makeSeeds(MagicCrop crop, String name, Item baseSeeds, Item material, Item essence)
    {
        // Registered as the name plus "seeds"; the seeds are built with their crop and the block
        // they are planted on.
        MagicSeeds seeds = MC3Items.addItem
        (
            new MagicSeeds(crop, Blocks.field_150458_ak, name),
            name + "seeds"
        );

        // Base seeds go in the centre, essence on the four edges and material in the four corners.
        // The recipe yields ConfigMain.SEED_OUTPUT seeds; without base seeds (parent group
        // disabled) there is no recipe.
        if (baseSeeds != null)
        GameRegistry.addRecipe
        (
            new ItemStack(seeds, ConfigMain.SEED_OUTPUT),
            new Object[]
            {
                "mem",
                "ese",
                "mem",
                'e', essence,
                'm', material,
                's', baseSeeds
            }
        );

        return seeds;
    }

    /**
     * Used by onPostInit for its summary message.
     */
    public static Logger logger = LogManager.getLogger
    (
        "MC3 Magical Crops Compat"
    );
}
