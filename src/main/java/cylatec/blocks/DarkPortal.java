/*
 * Runs a portal block whose open state lives in metadata bit 0 and is driven by damage plus one
 * scheduled update. A hit whose damage type has bit 0x400 set opens a closed portal and schedules
 * an update after the tick rate of 200 ticks. That update clears bit 0 again. While the portal is
 * open, collision returns no box, so a server-side player can enter the block, and the collision
 * callback then moves them between the two configured dimensions.
 */
package cylatec.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import cylatec.MC3Achievements;
import cylatec.Main;
import cylatec.Settings;
import cylatec.api.MC3CreativeTabs;
import cylatec.api.block.IBlockDamageable;
import cylatec.dimensions.AetherTeleporter;
import cylatec.dimensions.DarkAetherTeleporter;
import cylatec.networking.client.MusicResetPacket;

import net.minecraft.block.BlockBreakable;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Metadata bit 0 marks the portal as open. When open it has no collision, emits smoke and moves
 * players from Aether to Dark Aether and back. When closed it is a solid block. Bits 1 to 3 are kept
 * whenever it opens or closes.
 */
public class DarkPortal extends BlockBreakable implements IBlockDamageable, IBlockTooltip
{

	public DarkPortal()
	{
		super("mc3:darkportal", Material.field_151567_E, false);
		// Random ticks are turned off, so the only update that closes the portal is the one that
		// damaged schedules.
		func_149675_a(false);
		func_149711_c(0.3f);
		func_149752_b(Float.MAX_VALUE);
		func_149672_a(field_149778_k);
		func_149715_a(0.0F);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
	}

	@Override
	public void func_149674_a(World world, int x, int y, int z, Random rand)
	{
		super.func_149674_a(world, x, y, z, rand);
		// Clears bit 0 and keeps bits 1 to 3, so for example meta 7 becomes 6 and the portal is
		// solid again.
		world.func_72921_c(x, y, z, world.func_72805_g(x, y, z) & 0xE, 3);
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		if ((world.func_72805_g(x, y, z) & 1) == 0)
		{
			return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
		}
		else
		{
			return null;
		}
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return true;
	}

	public boolean tryToCreatePortal(World world, int x, int y, int z)
	{
		return false;
	}

	@Override
	public int func_149745_a(Random rand)
	{
		return 0;
	}

	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
		if ((world.func_72805_g(x, y, z) & 1) == 0)
		{
			return;
		}

		// Only a server-side player who is neither riding nor ridden is moved; any other entity
		// stands in the open portal and nothing happens.
		if (entity.field_70154_o == null && entity.field_70153_n == null && entity instanceof EntityPlayerMP)
		{
			EntityPlayerMP thePlayer = (EntityPlayerMP) entity;

			// A running cooldown is set back to 10 instead of teleporting, so a player still
			// standing in the block after arriving is not sent straight back and must leave it for
			// the cooldown to run down.
			if (thePlayer.field_71088_bW > 0)
			{
				thePlayer.field_71088_bW = 10;
			}
			else if (thePlayer.field_71093_bK == Settings.aetherdim)
			{
				thePlayer.field_71088_bW = 10;
				// The teleporter is built on the target dimension's world; only this direction
				// grants the achievement, and both directions send the music reset packet. A
				// player in any other dimension is not moved.
				thePlayer.field_71133_b.func_71203_ab().transferPlayerToDimension(thePlayer, Settings.darkaetherdim, new DarkAetherTeleporter(thePlayer.field_71133_b.func_71218_a(Settings.darkaetherdim)));
				thePlayer.func_71064_a(MC3Achievements.darkaether, 1);
				Main.network.sendTo(new MusicResetPacket(), thePlayer);
			}
			else if (thePlayer.field_71093_bK == Settings.darkaetherdim)
			{
				thePlayer.field_71088_bW = 10;
				thePlayer.field_71133_b.func_71203_ab().transferPlayerToDimension(thePlayer, Settings.aetherdim, new AetherTeleporter(thePlayer.field_71133_b.func_71218_a(Settings.aetherdim)));
				Main.network.sendTo(new MusicResetPacket(), thePlayer);
			}
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int func_149701_w()
	{
		return 0;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149734_b(World world, int x, int y, int z, Random rand)
	{
		if ((world.func_72805_g(x, y, z) & 1) == 0)
		{
			return;
		}
		// Four smoke particles per display tick, and only while the portal is open.
		for (int i = 0; i < 4; i++)
		{
			double posX = (float) x + rand.nextFloat();
			double posY = (float) y + rand.nextFloat();
			double posZ = (float) z + rand.nextFloat();
			double velX = 0.0D;
			double velY = 0.0D;
			double velZ = 0.0D;
			// nextInt(2) gives 0 or 1, so side is -1 or +1 and picks which face the smoke leaves
			// from.
			int side = rand.nextInt(2) * 2 - 1;
			velX = (rand.nextFloat() - 0.5D) * 0.5D;
			velY = (rand.nextFloat() - 0.5D) * 0.5D;
			velZ = (rand.nextFloat() - 0.5D) * 0.5D;

			// With no portal block on either x side, particles start a quarter block off centre in
			// x and fly out along x at up to 2 in the side direction; otherwise the same is done
			// along z.
			if (world.func_147439_a(x - 1, y, z) != this && world.func_147439_a(x + 1, y, z) != this)
			{
				posX = x + 0.5D + 0.25D * side;
				velX = rand.nextFloat() * 2.0F * side;
			}
			else
			{
				posZ = z + 0.5D + 0.25D * side;
				velZ = rand.nextFloat() * 2.0F * side;
			}

			world.func_72869_a("largesmoke", posX, posY, posZ, velX, velY, velZ);
		}
	}

	@SideOnly(Side.CLIENT)
	public int idPicked(World world, int x, int y, int z)
	{
		return 0;
	}

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister register)
	{
		this.field_149761_L = register.func_94245_a("mc3:darkportal");
	}

	@Override
	public int func_149738_a(World world)
	{
		// Used as the delay for the update that damaged schedules, so an opened portal stays open
		// for 200 ticks.
		return 200;
	}

	@Override
	public void damaged(World world, int x, int y, int z, int damageType, EntityLivingBase source)
	{
		int meta;
		// Only damage types with bit 0x400 act, and only on a closed portal; an open one is not
		// scheduled again, so more hits do not lengthen the open time.
		if ((damageType & 0x400) > 0 && ((meta = world.func_72805_g(x, y, z)) & 1) == 0)
		{
			// (meta & 0xE) + 1 keeps bits 1 to 3 and sets bit 0; for example meta 6 becomes 7.
			world.func_72921_c(x, y, z, (meta & 0xE) + 1, 3);
			world.func_147464_a(x, y, z, this, this.func_149738_a(world));
		}
	}

	@Override
	public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean flag)
	{
		list.add(I18n.func_135052_a("lore.mc3.darkportal", new Object[0]));
	}
}
