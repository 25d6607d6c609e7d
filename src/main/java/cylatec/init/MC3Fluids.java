/*
 * Registers two custom fluids, purephazon and darkwater, by running each through the same chain of
 * steps. The chain registers the Fluid, builds its block from it and links the block back to the
 * fluid. It then creates a bucket item that has the empty bucket passed to func_77642_a and
 * registers the filled and empty bucket pair. Finally it records block to bucket in
 * MetroidEventHandler.buckets. Each step uses what the step before it created, so the order inside
 * each chain must stay as it is.
 */
package cylatec.init;

import cylatec.MetroidEventHandler;
import cylatec.blocks.DarkWater;
import cylatec.blocks.LiquidPhazon;
import cylatec.items.DarkWaterBucket;
import cylatec.items.PhazonBucket;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;

public class MC3Fluids {
    public static void init() {
        FluidRegistry.registerFluid(liquidPhazon);
        phazonLiquid = MC3Blocks.addBlock(new LiquidPhazon(liquidPhazon, Material.field_151586_h), "liquidphazon");
        liquidPhazon.setBlock(phazonLiquid);
        phazonBucket = MC3Items.addItem(new PhazonBucket(phazonLiquid), "phazonbucket").func_77642_a(Items.field_151133_ar);
        FluidContainerRegistry.registerFluidContainer(liquidPhazon, new ItemStack(phazonBucket), new ItemStack(Items.field_151133_ar));
        MetroidEventHandler.buckets.put(phazonLiquid, phazonBucket);
        FluidRegistry.registerFluid(darkWater);
        waterDark = MC3Blocks.addBlock(new DarkWater(darkWater, Material.field_151586_h), "darkwater");
        darkWater.setBlock(waterDark);
        darkWaterBucket = MC3Items.addItem(new DarkWaterBucket(waterDark), "darkwaterbucket").func_77642_a(Items.field_151133_ar);
        FluidContainerRegistry.registerFluidContainer(darkWater, new ItemStack(darkWaterBucket), new ItemStack(Items.field_151133_ar));
        MetroidEventHandler.buckets.put(waterDark, darkWaterBucket);
    }

    /**
     * Both Fluid objects are built when the class loads, before init() runs, while the block and
     * bucket fields stay null until init() fills them. darkWater sets no density or viscosity,
     * unlike the 2000 and 4000 set on liquidPhazon.
     */
    public static Fluid liquidPhazon = new Fluid("purephazon").setDensity(2000).setViscosity(4000).setUnlocalizedName("purephazon");
    public static Item phazonBucket;
    public static Block phazonLiquid;
    public static Block waterDark;
    public static Fluid darkWater = new Fluid("darkwater").setUnlocalizedName("darkwater");
    public static Item darkWaterBucket;
}
