/*
 * Returns a fixed RGB color for a set of vanilla ores and for blocks from MC3Blocks, pairing a
 * vanilla block with its dark variant where one exists, and -1 for everything else. Meta and
 * position are ignored, and since the provider carries no state, its buffer constructor and
 * writeToBuf do nothing.
 */
package cylatec.api.block.xray;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;

import cylatec.init.MC3Blocks;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class XRayProviderDefault implements IXRayProvider {
    public final HashMap<Block, int[]> blocks = new HashMap<Block, int[]>();

    public XRayProviderDefault() {
    }

    public XRayProviderDefault(ByteBuf buf) {
    }

    @Override
    public int getColor(Block block, World world, int x, int y, int z, int meta) {
        if (block == Blocks.field_150365_q || block == MC3Blocks.darkCoalOre) return 0x141414;
        if (block == Blocks.field_150482_ag || block == MC3Blocks.darkDiamondOre) return 0x8CF4E2;
        if (block == Blocks.field_150352_o || block == MC3Blocks.darkGoldOre) return 0xDEDE00;
        if (block == Blocks.field_150366_p || block == MC3Blocks.darkIronOre) return 0x969696;
        if (block == Blocks.field_150369_x || block == MC3Blocks.darkLapisOre) return 0x142EAF;
        // All four blocks in this check share one color, including both the dark redstone ore and
        // its lit form.
        if (block == Blocks.field_150450_ax || block == MC3Blocks.darkRedstoneOre || block == Blocks.field_150439_ay || block == MC3Blocks.darkRedstoneOreLit) return 0x720000;
        if (block == MC3Blocks.chozoore || block == MC3Blocks.darkChozoOre) return 0xFFCB2D;
        if (block == Blocks.field_150412_bA) return 0x41F384;
        if (block == Blocks.field_150449_bY) return 0xE5DFD6;
        if (block == MC3Blocks.bendeziumore) return 0x626262;
        if (block == MC3Blocks.darkore) return 0x890289;
        if (block == MC3Blocks.lightore) return 0xE0E0E0;
        // -1 matches the no-color value that the config provider uses.
        return -1;
    }

    @Override
    public void writeToBuf(ByteBuf buf) {
    }
}
