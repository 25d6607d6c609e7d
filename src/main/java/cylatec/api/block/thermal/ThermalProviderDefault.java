/*
 * Returns hard-coded temperatures: fixed values for a set of vanilla blocks, a meta-scaled value
 * for one block, and a value derived from the temperature of any block's registered fluid. It
 * holds no state, so its buffer constructor and writeToBuf read and write nothing.
 */
package cylatec.api.block.thermal;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class ThermalProviderDefault implements IThermalProvider {

    public ThermalProviderDefault() {
    }

    public ThermalProviderDefault(ByteBuf buf) {
    }

    @Override
    public float getTemp(Block block, World world, int x, int y, int z, int meta) {
        if (block == Blocks.field_150426_aN) return 0.1f;
        if (block == Blocks.field_150470_am) return 0.5f;
        if (block == Blocks.field_150428_aP) return 0.2f;
        if (block == Blocks.field_150478_aa) return 0.5f;
        if (block == Blocks.field_150480_ab) return 0.75f;
        if (block == Blocks.field_150429_aA || block == Blocks.field_150374_bv) return 0.25f;
        if (block == Blocks.field_150416_aS) return 0.3f;
        if (block == Blocks.field_150455_bV) return 0.3f;
        if (block == Blocks.field_150427_aO) return 1;
        // Scales linearly with meta: meta 15 gives 0.5, meta 6 gives 0.2, and meta 0 or less gives
        // 0.
        if (block == Blocks.field_150488_af) {
            if (meta > 0) return meta * 0.5f / 15f;
            return 0;
        }

        Fluid fluid = FluidRegistry.lookupFluidForBlock(block);
        if (fluid != null) {
            // Subtracts 300 and divides by 1000, so a fluid at 1300 gives 1.0, one at 300 gives 0,
            // and colder fluids go negative.
            return (fluid.getTemperature() - 300) / 1000f;
        }

        return 0;
    }

    @Override
    public boolean rendersBySurroundings(Block block, World world, int x, int y, int z, int meta) {
        return block == Blocks.field_150480_ab || block == Blocks.field_150488_af;
    }

    @Override
    public void writeToBuf(ByteBuf buf) {
    }
}
