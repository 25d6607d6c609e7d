/*
 * Runs a multi-block door whose metadata is the plane it lies in (0 YZ, 1 XY, 2 XZ), while kind,
 * lock, owner, power and open state sit in a TileEntityDoor. Placement picks the plane from the
 * placer's look and copies kind and lock from the stack damage. On the client, getMask reads
 * same-plane neighbours into an 8-bit mask, STATES maps that mask to one of 14 edge icons, and INV
 * mirrors it for the back face. Redstone, explosions and damage are passed to the tile entity, and
 * breaking one door spreads to its same-plane neighbours.
 */
package cylatec.blocks;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import cylatec.Main;
import cylatec.api.MC3CreativeTabs;
import cylatec.api.block.IBlockDamageable;
import cylatec.client.renderers.block.RenderDoor;
import cylatec.tileentity.TileEntityDoor;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.resources.I18n;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class Door extends BlockContainer implements IBlockTooltip, IBlockDamageable
{
	/**
	 * Icon index for each of the 256 possible getMask values, read from the mod resource
	 * doorStates.bin on the client.
	 */
	@SideOnly(Side.CLIENT)
	public static byte[] STATES;

	/**
	 * Maps each icon index to its mirror for the opposite face, for example 1 (door2TL) to 2
	 * (door2TR) and 5 to 7, while 0, 6, 9 and 12 map to themselves.
	 */
	@SideOnly(Side.CLIENT)
	public static byte[] INV;

	static
	{
		if (FMLCommonHandler.instance().getSide() == Side.CLIENT)
		{
			try
			{
				STATES = new byte[256];
				INV = new byte[]{0, 2, 1, 4, 3, 7, 6, 5, 10, 9, 8, 13, 12, 11};
				InputStream in = Minecraft.func_71410_x().func_110442_L().func_110536_a(new ResourceLocation("mc3", "doorStates.bin")).func_110527_b();
				// read may return fewer bytes than asked, so this loops until 256 bytes are in or
				// the stream ends; a short file leaves the rest at 0.
				for (int n = 0, r; n < 256 && (r = in.read(STATES, n, 256 - n)) > 0; )
					n += r;
				in.close();

				// Any byte outside 0 to 13, negative ones included, is reset to 0, so every STATES
				// value can index icons and INV, which both hold 14 entries.
				for (short i = 0; i < 256; i++)
				{
					if (STATES[i] < 0 || STATES[i] >= 0xE)
					{
						STATES[i] = 0x00;
					}
				}
			}
			catch (IOException e)
			{
				// On a read failure the error is logged and the JVM is asked to exit, so the game
				// does not go on with a half-filled table.
				Main.LOGGER.error("Failed to load door states!", e);
				FMLCommonHandler.instance().exitJava(0, false);
			}
		}
	}

	/**
	 * Builds the neighbour mask for a door in plane meta. Bits 0x01 and 0x02 mark a same-block,
	 * same-meta neighbour one step each way on the first in-plane axis, and 0x04 and 0x08 do the
	 * same on the second axis. Bits 0x10, 0x20, 0x40 and 0x80 mark the block two steps out, tested
	 * only when the one-step neighbour matched. Example: in plane 0, matching doors just above and
	 * below and none along z give 0x04 | 0x08 = 12. Any meta other than 0 to 2 gives 0.
	 */
	public short getMask(IBlockAccess world, int x, int y, int z, int meta)
	{
		short mask = 0x00;

		switch (meta)
		{
		// Plane 0 checks z first (z - 1 is 0x01), then y (y + 1 is 0x04).
		case 0:
			if (world.func_147439_a(x, y, z - 1) == this && world.func_72805_g(x, y, z - 1) == 0)
			{
				mask |= 0x01;
				if (world.func_147439_a(x, y, z - 2) == this && world.func_72805_g(x, y, z - 2) == 0)
				{
					mask |= 0x10;
				}
			}

			if (world.func_147439_a(x, y, z + 1) == this && world.func_72805_g(x, y, z + 1) == 0)
			{
				mask |= 0x02;
				if (world.func_147439_a(x, y, z + 2) == this && world.func_72805_g(x, y, z + 2) == 0)
				{
					mask |= 0x20;
				}
			}

			if (world.func_147439_a(x, y + 1, z) == this && world.func_72805_g(x, y + 1, z) == 0)
			{
				mask |= 0x04;
				if (world.func_147439_a(x, y + 2, z) == this && world.func_72805_g(x, y + 2, z) == 0)
				{
					mask |= 0x40;
				}
			}

			if (world.func_147439_a(x, y - 1, z) == this && world.func_72805_g(x, y - 1, z) == 0)
			{
				mask |= 0x08;
				if (world.func_147439_a(x, y - 2, z) == this && world.func_72805_g(x, y - 2, z) == 0)
				{
					mask |= 0x80;
				}
			}
			break;

		// Plane 1 checks x first (x - 1 is 0x01), then y (y + 1 is 0x04).
		case 1:
			if (world.func_147439_a(x - 1, y, z) == this && world.func_72805_g(x - 1, y, z) == 1)
			{
				mask |= 0x01;
				if (world.func_147439_a(x - 2, y, z) == this && world.func_72805_g(x - 2, y, z) == 1)
				{
					mask |= 0x10;
				}
			}

			if (world.func_147439_a(x + 1, y, z) == this && world.func_72805_g(x + 1, y, z) == 1)
			{
				mask |= 0x02;
				if (world.func_147439_a(x + 2, y, z) == this && world.func_72805_g(x + 2, y, z) == 1)
				{
					mask |= 0x20;
				}
			}

			if (world.func_147439_a(x, y + 1, z) == this && world.func_72805_g(x, y + 1, z) == 1)
			{
				mask |= 0x04;
				if (world.func_147439_a(x, y + 2, z) == this && world.func_72805_g(x, y + 2, z) == 1)
				{
					mask |= 0x40;
				}
			}

			if (world.func_147439_a(x, y - 1, z) == this && world.func_72805_g(x, y - 1, z) == 1)
			{
				mask |= 0x08;
				if (world.func_147439_a(x, y - 2, z) == this && world.func_72805_g(x, y - 2, z) == 1)
				{
					mask |= 0x80;
				}
			}
			break;

		// Plane 2 checks x first, then z, where z - 1 is 0x04 and z + 1 is 0x08.
		case 2:
			if (world.func_147439_a(x - 1, y, z) == this && world.func_72805_g(x - 1, y, z) == 2)
			{
				mask |= 0x01;
				if (world.func_147439_a(x - 2, y, z) == this && world.func_72805_g(x - 2, y, z) == 2)
				{
					mask |= 0x10;
				}
			}

			if (world.func_147439_a(x + 1, y, z) == this && world.func_72805_g(x + 1, y, z) == 2)
			{
				mask |= 0x02;
				if (world.func_147439_a(x + 2, y, z) == this && world.func_72805_g(x + 2, y, z) == 2)
				{
					mask |= 0x20;
				}
			}

			if (world.func_147439_a(x, y, z - 1) == this && world.func_72805_g(x, y, z - 1) == 2)
			{
				mask |= 0x04;
				if (world.func_147439_a(x, y, z - 2) == this && world.func_72805_g(x, y, z - 2) == 2)
				{
					mask |= 0x40;
				}
			}

			if (world.func_147439_a(x, y, z + 1) == this && world.func_72805_g(x, y, z + 1) == 2)
			{
				mask |= 0x08;
				if (world.func_147439_a(x, y, z + 2) == this && world.func_72805_g(x, y, z + 2) == 2)
				{
					mask |= 0x80;
				}
			}
			break;

		}

		return mask;
	}

	@SideOnly(Side.CLIENT)
	public byte getInd(IBlockAccess world, int x, int y, int z, int meta)
	{
		// The mask never exceeds 0xFF, so it always falls inside the 256-entry table.
		return STATES[getMask(world, x, y, z, meta)];
	}

	public static final String[] lockNames = new String[]
	{ "", "2" };
	/**
	 * Kind names indexed by the tile's type, which is the stack damage & 15; each kind has
	 * textures doors/<name>1 to 3.
	 */
	public static final String[] names = new String[]
	{ "normal", "wave", "ice", "plasma", "missile", "supermissile", "powerbomb", "2normal", "dark", "light", "annihilator", "2missile", "2supermissile", "2powerbomb" };

	public Door()
	{
		super(Material.field_151573_f);
		func_149752_b(0.0F);
		func_149711_c(5.0F);
		func_149647_a(MC3CreativeTabs.MetroidCubedBlocks);
		func_149672_a(field_149780_i);
	}

	@SideOnly(Side.CLIENT)
	public IIcon[] icons;

	@SideOnly(Side.CLIENT)
	public IIcon[][] doors;

	@SideOnly(Side.CLIENT)
	public IIcon[][] locks;

	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		field_149761_L = iconRegister.func_94245_a("mc3:door");
		// Fourteen edge icons: one single-block face, the four corners of a 2x2 and the nine cells
		// of a 3x3; STATES values index this array.
		icons = new IIcon[14];

		icons[0] = iconRegister.func_94245_a("mc3:door1");
		icons[1] = iconRegister.func_94245_a("mc3:door2TL");
		icons[2] = iconRegister.func_94245_a("mc3:door2TR");
		icons[3] = iconRegister.func_94245_a("mc3:door2BL");
		icons[4] = iconRegister.func_94245_a("mc3:door2BR");
		icons[5] = iconRegister.func_94245_a("mc3:door3TL");
		icons[6] = iconRegister.func_94245_a("mc3:door3TM");
		icons[7] = iconRegister.func_94245_a("mc3:door3TR");
		icons[8] = iconRegister.func_94245_a("mc3:door3ML");
		icons[9] = iconRegister.func_94245_a("mc3:door3MM");
		icons[10] = iconRegister.func_94245_a("mc3:door3MR");
		icons[11] = iconRegister.func_94245_a("mc3:door3BL");
		icons[12] = iconRegister.func_94245_a("mc3:door3BM");
		icons[13] = iconRegister.func_94245_a("mc3:door3BR");

		this.doors = new IIcon[names.length][3];

		int i, j;

		for (i = 0; i < names.length; i++)
		{
			for (j = 0; j < 3; j++)
			{
				doors[i][j] = iconRegister.func_94245_a("mc3:doors/" + names[i] + (j + 1));
			}
		}

		// Lock textures are doors/lock1 to 3 and doors/2lock1 to 3.
		this.locks = new IIcon[lockNames.length][3];

		for (i = 0; i < lockNames.length; i++)
		{
			for (j = 0; j < 3; j++)
			{
				locks[i][j] = iconRegister.func_94245_a("mc3:doors/" + lockNames[i] + "lock" + (j + 1));
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public IIcon getDoorIcon(int type, int size)
	{
		// size is 1-based and is decremented before indexing, so sizes 1 to 3 map to columns 0 to
		// 2. A bad kind or size gets the texture map's icon for a null name instead of an index
		// error.
		if (type < 0 || type >= doors.length || (--size) < 0 || size >= doors[type].length)
		{
			return Minecraft.func_71410_x().func_147117_R().func_110572_b(null);
		}
		return doors[type][size];
	}

	@SideOnly(Side.CLIENT)
	public IIcon getLockIcon(int lock, int size)
	{
		if (lock < 0 || lock >= locks.length || (--size) < 0 || size >= locks[lock].length)
		{
			return Minecraft.func_71410_x().func_147117_R().func_110572_b(null);
		}
		return locks[lock][size];
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
	{
		int meta = world.func_72805_g(x, y, z);
		byte ind = getInd(world, x, y, z, meta);

		// Only the faces across the plane get the edge icon, and one of them uses the INV mirror
		// so the picture lines up from behind. Plane 0 uses sides 4 and 5, plane 1 uses 3 and 2,
		// and plane 2 uses 0 and 1 with no mirror. Every other side, and any other meta, gets the
		// plain door icon.
		if (meta == 0)
		{
			return side == 4 ? icons[ind] : (side == 5 ? icons[INV[ind]] : this.field_149761_L);
		}

		if (meta == 1)
		{
			return side == 3 ? icons[ind] : (side == 2 ? icons[INV[ind]] : this.field_149761_L);
		}

		if (meta == 2)
		{
			return side == 0 || side == 1 ? icons[ind] : this.field_149761_L;
		}

		return this.field_149761_L;
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		TileEntity te = world.func_147438_o(x, y, z);

		if (!(te instanceof TileEntityDoor))
		{
			return;
		}

		TileEntityDoor tile = (TileEntityDoor) te;

		// Acts only when redstone power changes, so neighbour updates that leave the power the
		// same do nothing. Each change sets the flag and passes the world's player list to update.
		if (world.func_72864_z(x, y, z))
		{
			if (!tile.powered)
			{
				tile.setPower(true);
				List list = tile.func_145831_w().field_73010_i;
				tile.setFlag();
				tile.update(list);
			}
		}
		else if (tile.powered)
		{
			tile.setPower(false);
			List list = tile.func_145831_w().field_73010_i;
			tile.setFlag();
			tile.update(list);
		}
	}

	@Override
	public AxisAlignedBB func_149668_a(World world, int x, int y, int z)
	{
		TileEntity tile = world.func_147438_o(x, y, z);
		int face = world.func_72805_g(x, y, z);

		// An open door or a position without a door tile has no box, so entities pass through. A
		// closed door gets a 2/16-thick slab centred on the plane: thin in x for plane 0, in z for
		// plane 1 and in y for plane 2.
		if (!(tile instanceof TileEntityDoor) || ((TileEntityDoor) tile).open)
		{
			return null;
		}

		if (face == 0)
		{
			return AxisAlignedBB.func_72330_a(x + 0.4375, y, z, x + 0.5625, y + 1, z + 1);
		}
		else if (face == 1)
		{
			return AxisAlignedBB.func_72330_a(x, y, z + 0.4375, x + 1, y + 1, z + 0.5625);
		}
		else if (face == 2)
		{
			return AxisAlignedBB.func_72330_a(x, y + 0.4375, z, x + 1, y + 0.5625, z + 1);
		}
		else
		{
			return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
		}
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	@Override
	public int func_149645_b()
	{
		return RenderDoor.modelID;
	}

	@Override
	public boolean isSideSolid(IBlockAccess world, int x, int y, int z, ForgeDirection side)
	{
		return true;
	}

	@Override
	public boolean isNormalCube(IBlockAccess world, int x, int y, int z)
	{
		return false;
	}

	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityDoor();
	}

	@Override
	public boolean func_149730_j()
	{
		return true;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
	{
		TileEntity tile = world.func_147438_o(x, y, z);

		if (entity != null && tile instanceof TileEntityDoor)
		{
			TileEntityDoor door = (TileEntityDoor) tile;
			// A player is stored by profile id, any other entity by its own UUID.
			door.playerid = entity instanceof EntityPlayer ? ((EntityPlayer) entity).func_146103_bH().getId() : entity.func_110124_au();
			// The stack's damage is the kind (an index into names); 16 and up places it locked.
			door.type = (byte) (stack.func_77960_j() & 15);
			door.locked = stack.func_77960_j() >= 16;
		}

		Vec3 lookvec = entity.func_70040_Z();

		double lx = Math.abs(lookvec.field_72450_a);
		double ly = Math.abs(lookvec.field_72448_b);
		double lz = Math.abs(lookvec.field_72449_c);

		// The door faces the largest absolute look component; for example look (0.2, -0.9, 0.4)
		// has lz > lx and ly > lz, so it gets plane 2. If lx equals lz and ly is not larger, the
		// else-if fails and plane 0 stays.
		if (lz > lx)
		{
			if (ly > lz)
			{ // If ylook is the largest, the door is in the XZ plane
				world.func_72921_c(x, y, z, 2, 2);
			}
			else
			{ // Otherwise the largest is zlook and the door is in the XY plane.
				world.func_72921_c(x, y, z, 1, 2);
			}
		}
		else if (ly > lx)
		{ // If ylook is the largest, the door is in the XZ plane
			world.func_72921_c(x, y, z, 2, 2);
		}
		// Otherwise the largest is xlook and the door is in the YZ plane. That's the default, no need to change metadata.
	}

	@Override
	public int func_149660_a(World world, int x, int y, int z, int side, float hx, float hy, float hz, int meta)
	{
		// The item's damage is the kind, not the plane, so a door starts in plane 0.
		return 0;
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		// Lists each kind twice, damage i unlocked and 16 + i locked, which gives 28 stacks.
		for (int i = 0; i < names.length; i++)
		{
			list.add(new ItemStack(item, 1, i));
			list.add(new ItemStack(item, 1, 16 + i));
		}
	}

	@Override
	public void onBlockExploded(World world, int x, int y, int z, Explosion explosion)
	{
		TileEntity tile = world.func_147438_o(x, y, z);

		if (tile instanceof TileEntityDoor)
		{
			TileEntityDoor door = (TileEntityDoor) tile;
			// An explosion counts as damage type 4 and credits the explosion's placer. A door tile
			// is never removed this way, only opened if canOpen allows it, while a position
			// without one is cleared to air.
			if (door.canOpen(4))
			{
				door.open(explosion.func_94613_c());
			}
		}
		else
		{
			world.func_147468_f(x, y, z);
		}
	}

	@Override
	public void func_149719_a(IBlockAccess world, int x, int y, int z)
	{
		int face = world.func_72805_g(x, y, z);
		// Outside a ray trace the bounds shrink to a zero-thickness sheet at 0.5. During
		// func_149731_a they widen to 7/16 to 9/16, the same thickness as the collision slab.
		float off1 = rayTracing ? 7 / 16F : 0.5F;
		float off2;

		off2 = rayTracing ? 9 / 16F : 0.5F;

		if (face == 0)
		{
			func_149676_a(off1, 0.0F, 0.0F, off2, 1F, 1F);
		}
		else if (face == 1)
		{
			func_149676_a(0.0F, 0.0F, off1, 1F, 1F, off2);
		}
		else if (face == 2)
		{
			func_149676_a(0.0F, off1, 0.0F, 1F, off2, 1F);
		}
		else
		{
			func_149676_a(0F, 0F, 0F, 1F, 1F, 1F);
		}
	}

	@Override
	public AxisAlignedBB func_149633_g(World world, int x, int y, int z)
	{
		// The selection box ignores the open state, so an open door can still be targeted with the
		// same slab as a closed one.
		int face = world.func_72805_g(x, y, z);

		if (face == 0)
		{
			return AxisAlignedBB.func_72330_a(x + 0.4375, y, z, x + 0.5625, y + 1, z + 1);
		}
		else if (face == 1)
		{
			return AxisAlignedBB.func_72330_a(x, y, z + 0.4375, x + 1, y + 1, z + 0.5625);
		}
		else if (face == 2)
		{
			return AxisAlignedBB.func_72330_a(x, y + 0.4375, z, x + 1, y + 0.5625, z + 1);
		}
		else
		{
			return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
		}
	}

	/**
	 * Set only while the super ray trace in func_149731_a runs. It lives on the one block object,
	 * so every door position shares it.
	 */
	private boolean rayTracing = false;

	@Override
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end)
	{
		// Must be cleared after the super call, or later bound updates would keep the thick
		// ray-trace bounds.
		rayTracing = true;
		MovingObjectPosition pos = super.func_149731_a(world, x, y, z, start, end);
		rayTracing = false;
		return pos;
	}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block thisBlock, int meta)
	{
		Block block;

		// Each branch covers one in-plane axis: x for planes 1 and 2, y for planes 0 and 1, z for
		// planes 0 and 2. Only same-block neighbours with the same meta are dropped and cleared.
		// Clearing one runs this method for it in turn, so the break spreads through the whole
		// connected panel.
		if (meta == 1 || meta == 2)
		{
			block = world.func_147439_a(x + 1, y, z);

			if (block == this && world.func_72805_g(x + 1, y, z) == meta)
			{
				block.func_149697_b(world, x + 1, y, z, meta, 0);
				world.func_147468_f(x + 1, y, z);
			}

			block = world.func_147439_a(x - 1, y, z);

			if (block == this && world.func_72805_g(x - 1, y, z) == meta)
			{
				block.func_149697_b(world, x - 1, y, z, meta, 0);
				world.func_147468_f(x - 1, y, z);
			}
		}

		if (meta == 0 || meta == 1)
		{
			block = world.func_147439_a(x, y + 1, z);

			if (block == this && world.func_72805_g(x, y + 1, z) == meta)
			{
				block.func_149697_b(world, x, y + 1, z, meta, 0);
				world.func_147468_f(x, y + 1, z);
			}

			block = world.func_147439_a(x, y - 1, z);

			if (block == this && world.func_72805_g(x, y - 1, z) == meta)
			{
				block.func_149697_b(world, x, y - 1, z, meta, 0);
				world.func_147468_f(x, y - 1, z);
			}
		}

		if (meta == 0 || meta == 2)
		{
			block = world.func_147439_a(x, y, z + 1);

			if (block == this && world.func_72805_g(x, y, z + 1) == meta)
			{
				block.func_149697_b(world, x, y, z + 1, meta, 0);
				world.func_147468_f(x, y, z + 1);
			}

			block = world.func_147439_a(x, y, z - 1);

			if (block == this && world.func_72805_g(x, y, z - 1) == meta)
			{
				block.func_149697_b(world, x, y, z - 1, meta, 0);
				world.func_147468_f(x, y, z - 1);
			}
		}

		// The parent call runs last and removes this position's tile entity.
		super.func_149749_a(world, x, y, z, thisBlock, meta);
	}

	@SuppressWarnings("all")
	@Override
	@SideOnly(Side.CLIENT)
	public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean flag)
	{
		list.add(EnumChatFormatting.AQUA + I18n.func_135052_a("lore.mc3.door", new Object[0]));
	}

	@Override
	public void damaged(World world, int x, int y, int z, int damageType, EntityLivingBase cause)
	{
		// Damage acts on the server only; on the client it returns at once, and on the server
		// canOpen decides from the damage type while open is given the cause.
		if (world.field_72995_K)
		{
			return;
		}

		TileEntity tile = world.func_147438_o(x, y, z);
		TileEntityDoor door;
		if (tile instanceof TileEntityDoor)
		{
			if ((door = (TileEntityDoor) tile).canOpen(damageType))
			{
				door.open(cause);
			}
		}
	}
}
