package cylatec.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import cylatec.api.data.LockData;
import cylatec.api.data.LockOn;
import cylatec.api.data.LockRenderData;
import cylatec.api.upgrades.IUpgrade;
import cylatec.api.upgrades.Upgrades;
import cylatec.api.util.APIUtils;
import cylatec.client.MetroidClientEventHandler;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * Client helpers: the rope preview, lock candidates, upgrade tooltips, morph ball roll angles and
 * the area music asked for by the server.
 */
@SideOnly(Side.CLIENT)
public class ClientUtil
{
	/** Music the server asks for in this area (a sound name), or null for none. */
	public static String overrideMusic = null;

	/** Lock candidates are searched this far away; MetroidClientTickHandler drops locks beyond it. */
	public static final double LOCK_RANGE = 50D;

	/** Per player: roll about x, roll about z, and both as they were one update earlier (both sides write it). */
	private static final Map<UUID, float[]> BALL_ROT = new ConcurrentHashMap<UUID, float[]>();

	/**
	 * Rolls the morph ball of the player by its horizontal motion: a 0.4 radius ball turns by
	 * distance / radius, so one block forward is about 143 degrees.
	 */
	public static void addBallRot(UUID id, double motionX, double motionZ)
	{
		float[] rot = BALL_ROT.get(id);
		if(rot == null)
			BALL_ROT.put(id, rot = new float[4]);
		rot[2] = rot[0];
		rot[3] = rot[1];
		rot[0] += (float)Math.toDegrees(motionZ / 0.4D);
		rot[1] -= (float)Math.toDegrees(motionX / 0.4D);
	}

	/** {rotX, rotZ} between the last two updates, or zeros for a player that never rolled. */
	public static float[] getBallRot(UUID id, float partial)
	{
		float[] rot = BALL_ROT.get(id);
		if(rot == null)
			return new float[2];
		return new float[]{rot[2] + (rot[0] - rot[2]) * partial, rot[3] + (rot[1] - rot[3]) * partial};
	}

	/**
	 * Adds one line per upgrade of the category that applies to and is held by the given
	 * equipment: green when enabled, grey when disabled.
	 */
	public static void addUpgrades(List list, IUpgrade.GuiCategory category, ItemStack held, ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots, EntityPlayer player)
	{
		for(IUpgrade upgrade : Upgrades.UPGRADES.values())
		{
			if(upgrade.getCategory() == category && upgrade.isApplicable(player, held, helmet, chestplate, leggings, boots)
					&& upgrade.hasUpgrade(player, held, helmet, chestplate, leggings, boots))
			{
				list.add((upgrade.isEnabled(player, held, helmet, chestplate, leggings, boots) ? EnumChatFormatting.GREEN : EnumChatFormatting.GRAY)
						+ upgrade.getLocalizedName(player, held, helmet, chestplate, leggings, boots));
			}
		}
	}

	/**
	 * Lock points of living entities, and of blocks with a tile entity (the block's own points
	 * first, as APIUtils gives them), within LOCK_RANGE whose direction from (x, y, z) is at most
	 * maxAngle degrees from the view and which are in sight. Alpha fades from 1 in the centre to 0
	 * at maxAngle.
	 */
	public static LinkedList<LockRenderData> getLocks(World world, double x, double y, double z, float yaw, float pitch, double maxAngle, EntityPlayer player, EntityLivingBase view)
	{
		LinkedList<LockRenderData> locks = new LinkedList<LockRenderData>();
		double yr = Math.toRadians(yaw), pr = Math.toRadians(pitch);
		double lx = -Math.sin(yr) * Math.cos(pr), ly = -Math.sin(pr), lz = Math.cos(yr) * Math.cos(pr);
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(x - LOCK_RANGE, y - LOCK_RANGE, z - LOCK_RANGE, x + LOCK_RANGE, y + LOCK_RANGE, z + LOCK_RANGE);
		for(Object obj : world.func_72872_a(EntityLivingBase.class, box))
		{
			EntityLivingBase entity = (EntityLivingBase)obj;
			if(entity == player || entity == view || entity.field_70128_L)
				continue;
			LockData[] points = APIUtils.getLockOnPoints(entity, player, MetroidClientEventHandler.visormode, false);
			for(byte i = 0; points != null && i < points.length; i++)
			{
				LockRenderData l = inView(points[i], x, y, z, lx, ly, lz, maxAngle);
				if(l == null || !APIUtils.rayTraceAll(world, x, y, z, l.lock.x - x, l.lock.y - y, l.lock.z - z, player, entity))
					continue;
				l.target = new LockOn(entity, i);
				locks.add(l);
			}
		}
		// A copy, as asking the world for a tile entity may add or drop one.
		for(Object obj : new ArrayList(world.field_147482_g))
		{
			TileEntity tile = (TileEntity)obj;
			int bx = tile.field_145851_c, by = tile.field_145848_d, bz = tile.field_145849_e;
			LockData[] points = APIUtils.getLockOnPoints(world, bx, by, bz, player, MetroidClientEventHandler.visormode, false);
			for(byte i = 0; points != null && i < points.length; i++)
			{
				LockRenderData l = inView(points[i], x, y, z, lx, ly, lz, maxAngle);
				if(l == null || !APIUtils.rayTraceAll(world, x, y, z, l.lock.x - x, l.lock.y - y, l.lock.z - z, player, bx, by, bz))
					continue;
				l.target = new LockOn(bx, by, bz, i);
				locks.add(l);
			}
		}
		return locks;
	}

	/** The point seen from (x, y, z) along (lx, ly, lz), or null when it is null, out of range or more than maxAngle degrees off. */
	private static LockRenderData inView(LockData point, double x, double y, double z, double lx, double ly, double lz, double maxAngle)
	{
		if(point == null)
			return null;
		double dx = point.x - x, dy = point.y - y, dz = point.z - z;
		double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if(d <= 0 || d > LOCK_RANGE)
			return null;
		double angle = Math.toDegrees(Math.acos(Math.max(-1D, Math.min(1D, (dx * lx + dy * ly + dz * lz) / d))));
		return angle > maxAngle ? null : new LockRenderData(point, (float)d, (float)(1D - angle / maxAngle));
	}

	/**
	 * Draws the rope from (x, y, z) to (x + dx, y + dy, z + dz) as a line that sags by slack
	 * blocks in the middle.
	 */
	public static void renderRope(double x, double y, double z, double dx, double dy, double dz, double slack)
	{
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glLineWidth(2F);
		Tessellator t = Tessellator.field_78398_a;
		t.func_78371_b(GL11.GL_LINE_STRIP);
		t.func_78378_d(0x7F5F3F);
		for(int i = 0; i <= 16; i++)
		{
			double f = i / 16D;
			t.func_78377_a(x + dx * f, y + dy * f - slack * 4D * f * (1D - f), z + dz * f);
		}
		t.func_78381_a();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}
}
