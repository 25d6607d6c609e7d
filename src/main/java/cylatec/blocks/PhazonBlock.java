package cylatec.blocks;

import cylatec.MC3DataPlayer;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * A solid phazon block: a player in a full PED suit who walks on it takes the phazon in, as in
 * liquid phazon (MC3DataPlayer.phazonDamage); nobody else is touched.
 */
public class PhazonBlock extends BasicBlock
{
	public PhazonBlock(Material material, float hardness, float resistance, Block.SoundType sound)
	{
		super(material, hardness, resistance, sound);
	}

	@Override
	public void func_149724_b(World world, int x, int y, int z, Entity entity)
	{
		if (!world.field_72995_K && entity instanceof EntityPlayer)
			MC3DataPlayer.phazonDamage((EntityPlayer)entity, 1F, 0.1F);
	}
}
