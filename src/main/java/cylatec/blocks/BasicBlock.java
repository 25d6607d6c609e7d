package cylatec.blocks;

import cylatec.api.MC3CreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/** A plain mod block in the blocks tab; its texture is named after its registry name. */
public class BasicBlock extends Block
{
	public BasicBlock(Material material, float hardness, float resistance, Block.SoundType sound)
	{
		super(material);
		func_149711_c(hardness);
		func_149752_b(resistance);
		func_149672_a(sound);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}

	/** Stone of the mod's worlds. */
	public static class Stone extends BasicBlock implements IStone
	{
		public Stone()
		{
			super(Material.field_151576_e, 1.5F, 10.0F, field_149769_e);
		}
	}
}
