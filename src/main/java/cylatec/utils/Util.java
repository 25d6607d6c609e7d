/*
 * Static helpers shared across the mod: messaging every EntityPlayerMP that tracks an entity,
 * splitting healing between the player and suit energy, custom movement for a grappling or morphed
 * player, a proximity score for dangerous blocks, recursive NBT merging, suit recipe building, and
 * a few block and lock checks. Movement enters through movePlayerCustom, which reads the player's
 * MC3DataPlayer and hands off to movePlayerGrapple or to the spider-ball code. Each spider-ball
 * path that returns true finishes through the private four-argument movePlayerSpiderball, which
 * applies the computed target and per-axis steps. getMaxDanger relies on isBlockDangerous and the
 * bounds form of getMinDisSqr. The public static fields renderTick and partial are mutable state
 * shared by every caller.
 */
package cylatec.utils;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import cylatec.MC3DataPlayer;
import cylatec.Main;
import cylatec.ShapelessOreSuitRecipe;
import cylatec.api.MC3CommandPass;
import cylatec.api.block.IBlockDanger;
import cylatec.api.data.DimensionRegistry;
import cylatec.api.data.LockData;
import cylatec.api.data.LockOn;
import cylatec.api.data.LockType;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.blocks.ISand;
import cylatec.blocks.IStone;
import cylatec.blocks.SpiderRail;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ForgeDirection;

public class Util 
{
	public static final float BASEENERGY = 99.999F;
	public static boolean renderTick = false;
	public static float partial;
	

	/** Creates an effect with no curative items.  Useful for effects that you don't want to be easy to remove. */
	public static PotionEffect createEffectNoCurative(int potionId, int duration, int strength)
	{
		// The fourth argument is passed as true, and the curative list is then replaced with an
		// empty one so the effect lists no curative items.
		PotionEffect effect = new PotionEffect(potionId, duration, strength, true);
		effect.setCurativeItems(new ArrayList<ItemStack>());
		return effect;
	}


	//-------Health and Energy-------//

	/** Sends a packet to all players tracking a particular object. */
	public static void sendToAllTracking(IMessage message, Entity entity)
	{
		// The cast to WorldServer is needed to reach func_73039_n, so on any other world type
		// nothing is sent.
		if (entity.field_70170_p instanceof WorldServer)
			for (EntityPlayer player : ((WorldServer)entity.field_70170_p).func_73039_n().getTrackingPlayers(entity))
			{
				// Tracking entries that are not EntityPlayerMP are skipped, because
				// Main.network.sendTo takes an EntityPlayerMP.
				if (!(player instanceof EntityPlayerMP)) continue;
				Main.network.sendTo(message, (EntityPlayerMP)player);
			}
	}

	/** Heals the player; any excess healing is added as Metroid Energy (x5). */
	public static void addHealth(EntityPlayer player, float heal)
	{
		// needs is the gap between the two player values. When heal fits inside it, all of heal
		// goes to func_70691_i. Otherwise only the gap is applied and the rest, times five, goes
		// to addEnergy. Example: a gap of 2 with heal 5 applies 2 and adds (5 - 2) × 5 = 15
		// energy.
		float needs = player.func_110138_aP() - player.func_110143_aJ();
		if (needs >= heal)
			player.func_70691_i(heal);
		else
		{
			player.func_70691_i(needs);
			addEnergy(player, (heal - needs) * 5F);
		}
	}

	public static void addEnergy(EntityPlayer player, float energy)
	{
		// Slots 0 to 3 must all pass MetroidArmorHelper.isMetroidArmor. If any slot fails, nothing
		// happens; otherwise the whole amount goes to the slot-2 item only.
		ItemStack boots = player.func_82169_q(0);
		ItemStack leggings = player.func_82169_q(1);
		ItemStack chestplate = player.func_82169_q(2);
		ItemStack helmet = player.func_82169_q(3);
		if (MetroidArmorHelper.isMetroidArmor(boots) && MetroidArmorHelper.isMetroidArmor(leggings) &&
				MetroidArmorHelper.isMetroidArmor(chestplate) && MetroidArmorHelper.isMetroidArmor(helmet))
			((IMetroidArmor)chestplate.func_77973_b()).changeEnergy(chestplate, energy);
	}

	/** Adds thermal resistance to self-explanatory heat-prevention measures. */
	public static float addArmorThermals(float current, EntityPlayerMP player)
	{
		// Adds 8 when hasVaria reports true for this player; otherwise current is returned
		// unchanged.
		if (MC3CommandPass.instance.hasVaria(player))
			current += 8F;
		return current;
	}


	//-------Morph Ball Movement-------//

	/** Custom player movement: the spider ball while morphed, else grappling. Returns true if the movement was handled. */
	public static boolean movePlayerCustom(EntityPlayer player, float strafe, float forward)
	{
		// A morphed player rolls along spider rails. Otherwise it returns false, leaving movement
		// to the caller, without a lock, when the lock has no position in this world, or when its
		// type is not GRAPPLE.
		MC3DataPlayer data = MC3DataPlayer.get(player);
		// The morph check comes first, so a morphed player never reaches the grapple code even
		// when a lock is set.
		if (data.morph)
			return movePlayerSpiderball(player, strafe, forward);

		if (data.lock != null)
		{
			LockData lock = data.lock.getLockOnPosition(player.field_70170_p);
			if (lock != null && lock.type == LockType.GRAPPLE)
			{
				Util.movePlayerGrapple(player, data, lock, strafe, forward);
				return true;
			}
			else return false;
		}
		else return false;
	}

	/** Move the player if they're grappling */
	public static void movePlayerGrapple(EntityPlayer player, MC3DataPlayer data, LockData lock, float strafe, float forward)
	{
		// r is the radius of the sphere around the lock point on which each target lies, and max
		// caps the length of one step at 2.
		double r = 8D;
		double max = 2D;
		
		// Strafe turns the horizontal swing direction. Strafe 1 lowers gY by about 0.0262 radians
		// per call and strafe -1 raises it. gY is kept in MC3DataPlayer between calls.
		data.gY -= strafe * 0.026179938577115536D;
		double yaw = data.gY;
		
		float mul = 0.07853982F * 1F;
		// gA advances by about 0.0785 on every call regardless of input, so sin(gA), and with it
		// the pitch, repeats every 80 calls (0.0785 × 80 ≈ 2π).
		data.gA += mul;

		// Swings up to 75 degrees either way
		double pitch = Math.sin(data.gA) * 1.3089969389957472D;

		// m is the target's horizontal distance from the lock, split between x and z by yaw. offY
		// is never positive, so the target is never above the lock. At pitch 0 the target is 8
		// straight below; at pitch 75° it is about 7.73 out and 2.07 below.
		double m = Math.sin(pitch) * r;
		double offX = Math.cos(yaw) * m, offY = -Math.cos(pitch) * r, offZ = Math.sin(yaw) * m;

		// Each step field receives target minus current position. The y target is compared against
		// field_70163_u plus func_70047_e(), not against field_70163_u alone.
		player.field_70159_w = lock.x + offX - player.field_70165_t;
		player.field_70181_x = lock.y + offY - (player.field_70163_u + player.func_70047_e());
		player.field_70179_y = lock.z + offZ - player.field_70161_v;

		m = Math.sqrt(player.field_70159_w * player.field_70159_w + player.field_70181_x * player.field_70181_x + player.field_70179_y * player.field_70179_y);

		// A step longer than max is scaled down with its direction kept. Example: (3, 0, 4) has
		// length 5, the factor is 2 / 5 = 0.4, and the step becomes (1.2, 0, 1.6).
		if (m > max)
		{
			m = max / m;
			player.field_70159_w *= m;
			player.field_70181_x *= m;
			player.field_70179_y *= m;
		}

		// The two calls with false, the field_70122_E reset and the three zeroed fields all happen
		// before func_70091_d is given the clamped step.
		player.func_70031_b(false);
		player.func_70095_a(false);
		
		player.field_70122_E = false;
		player.field_70722_aY = player.field_70721_aZ = player.field_70754_ba = 0F;
		player.func_70091_d(player.field_70159_w, player.field_70181_x, player.field_70179_y);
	}

	/** Move the player in the form of the spiderball. */
	public static boolean movePlayerSpiderball(EntityPlayer player, float strafe, float forward)
	{
		// off is how far the ball's centre is kept from the face it clings to: tY becomes bY + 1 -
		// off on a ceiling and bY + off on a floor.
		double off = 0.4078125059604645D;

		// Input is scaled to a quarter before it becomes a step, so strafe 1 gives 0.25 per call.
		strafe *= 0.25D;
		forward *= 0.25D;
		// offY is the midpoint of field_70121_D's two y bounds minus field_70163_u, so tY is that
		// midpoint. Every final move passes tY - offY to convert it back.
		double offY = (player.field_70121_D.field_72338_b + player.field_70121_D.field_72337_e) * 0.5D - player.field_70163_u;
		double tX = player.field_70165_t;
		double tY = player.field_70163_u + offY;
		double tZ = player.field_70161_v;
		double cX, cY, cZ, aX, aY, aZ;

		World world = player.field_70170_p;

		int bX = MathHelper.func_76128_c(tX);
		int bY = MathHelper.func_76128_c(tY);
		int bZ = MathHelper.func_76128_c(tZ);

		SpiderRail rail;

		Block block = world.func_147439_a(bX, bY, bZ);

		// Inside a rail cell the ball clings to a nearby solid neighbour face. Outside one, the
		// else branch tries to hand the ball over to an adjacent rail cell.
		if (block instanceof SpiderRail)
		{
			rail = (SpiderRail)block;

			ForgeDirection side = ForgeDirection.UNKNOWN;

			// dis starts at 1, so only faces less than 1 away can be chosen, and the default c of
			// 2 can never win.
			double dis = 1D, c;

			// Picks the nearest solid neighbour face. The strict < keeps the earlier direction in
			// VALID_DIRECTIONS on a tie. Example: with solid blocks below and to the west, tY - bY
			// = 0.3 and tX - bX = 0.4, so DOWN wins with 0.3.
			for (ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS)
			{
				// A neighbour counts only if the face it turns back toward this cell is solid,
				// hence dir.getOpposite().
				if (world.isSideSolid(bX + dir.offsetX, bY + dir.offsetY, bZ + dir.offsetZ,
						dir.getOpposite()))
				{
					switch (dir)
					{
					case UP:
						c = bY + 1 - tY;
						break;
					case DOWN:
						c = tY - bY;
						break;
					case SOUTH:
						c = bZ + 1 - tZ;
						break;
					case NORTH:
						c = tZ - bZ;
						break;
					case EAST:
						c = bX + 1 - tX;
						break;
					case WEST:
						c = tX - bX;
						break;
					default:
						c = 2D;
						break;
					}

					if (c < dis)
					{
						dis = c;
						side = dir;
					}
				}
			}

			switch (side)
			{
			// When no face is found, nothing here changes tX, tY, tZ or the step fields. The ball
			// is still moved with whatever steps the player already holds, and true is returned.
			default:
			case UNKNOWN://No solid side close enough to stick to
				break;
			case UP:
				// On a ceiling the centre is held off below the top face. For example, bY = 10
				// gives tY ≈ 10.592.
				tY = bY + 1 - off;

				// field_70177_z is treated as degrees and converted to radians. With a value of 0
				// (cos 1, sin 0) this gives x = strafe and z = -forward.
				float cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180F);
				float sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180F);
				player.field_70159_w = forward * sin + strafe * cos;
				player.field_70181_x = 0D;
				player.field_70179_y = strafe * sin - forward * cos;

				// Direction correction first

				if (world.isSideSolid(bX + 1, bY, bZ, ForgeDirection.WEST))
					if (bX + 1 - tX <= 0.4D)
						if (player.field_70159_w > 0D)
						{
							// Within 0.4 of a solid +x neighbour and heading +x, the x step moves
							// onto y with its sign flipped, so the ball turns down that wall. The
							// other three checks do the same for -x, +z and -z.
							player.field_70181_x = -player.field_70159_w;
							player.field_70159_w = 0D;
						}
				if (world.isSideSolid(bX - 1, bY, bZ, ForgeDirection.EAST))
					if (tX - bX <= 0.4D)
						if (player.field_70159_w < 0D)
						{
							player.field_70181_x = player.field_70159_w;
							player.field_70159_w = 0D;
						}
				if (world.isSideSolid(bX, bY, bZ + 1, ForgeDirection.NORTH))
					if (bZ + 1 - tZ <= 0.4D)
						if (player.field_70179_y > 0D)
						{
							player.field_70181_x = -player.field_70179_y;
							player.field_70179_y = 0D;
						}
				if (world.isSideSolid(bX, bY, bZ - 1, ForgeDirection.SOUTH))
					if (tZ - bZ <= 0.4D)
						if (player.field_70179_y < 0D)
						{
							player.field_70181_x = player.field_70179_y;
							player.field_70179_y = 0D;
						}

				// Position correction second

				if (tX - bX <= 0.5D && !rail.canConnectUpWest(world, bX, bY, bZ))
				{
					// Position correction works on the steps left after redirection. If the ball
					// is in the low-x half and the rail does not connect that way, it is pinned to
					// the x centre and any -x step is dropped. For example, tX - bX = 0.3 becomes
					// tX = bX + 0.5. At exactly 0.5, both this check and the next one run.
					tX = bX + 0.5D;
					if (player.field_70159_w < 0D)
						player.field_70159_w = 0D;
				}
				if (tX - bX >= 0.5D && !rail.canConnectUpEast(world, bX, bY, bZ))
				{
					tX = bX + 0.5D;
					if (player.field_70159_w > 0D)
						player.field_70159_w = 0D;
				}
				if (tZ - bZ <= 0.5D && !rail.canConnectUpNorth(world, bX, bY, bZ))
				{
					tZ = bZ + 0.5D;
					if (player.field_70179_y < 0D)
						player.field_70179_y = 0D;
				}
				if (tZ - bZ >= 0.5D && !rail.canConnectUpSouth(world, bX, bY, bZ))
				{
					tZ = bZ + 0.5D;
					if (player.field_70179_y > 0D)
						player.field_70179_y = 0D;
				}
				break;
			case DOWN:
				tY = bY + off;

				// cos and sin are the float locals declared in the UP case. A switch shares one
				// scope across its cases, so this case only compiles while that declaration stays
				// above it.
				cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180F);
				sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180F);
				// These signs mirror the ceiling case: with field_70177_z at 0 this gives x =
				// strafe and z = +forward.
				player.field_70159_w = strafe * cos - forward * sin;
				player.field_70181_x = 0D;
				player.field_70179_y = forward * cos + strafe * sin;

				// Direction correction first

				if (world.isSideSolid(bX + 1, bY, bZ, ForgeDirection.WEST))
					if (bX + 1 - tX <= 0.4D)
						if (player.field_70159_w > 0D)
						{
							// On the floor the redirected step keeps its sign, so heading into a
							// wall climbs up it. These signs are the reverse of the ceiling case.
							player.field_70181_x = player.field_70159_w;
							player.field_70159_w = 0D;
						}
				if (world.isSideSolid(bX - 1, bY, bZ, ForgeDirection.EAST))
					if (tX - bX <= 0.4D)
						if (player.field_70159_w < 0D)
						{
							player.field_70181_x = -player.field_70159_w;
							player.field_70159_w = 0D;
						}
				if (world.isSideSolid(bX, bY, bZ + 1, ForgeDirection.NORTH))
					if (bZ + 1 - tZ <= 0.4D)
						if (player.field_70179_y > 0D)
						{
							player.field_70181_x = player.field_70179_y;
							player.field_70179_y = 0D;
						}
				if (world.isSideSolid(bX, bY, bZ - 1, ForgeDirection.SOUTH))
					if (tZ - bZ <= 0.4D)
						if (player.field_70179_y < 0D)
						{
							player.field_70181_x = -player.field_70179_y;
							player.field_70179_y = 0D;
						}

				// Position correction second

				if (tX - bX <= 0.5D && !rail.canConnectDownWest(world, bX, bY, bZ))
				{
					tX = bX + 0.5D;
					if (player.field_70159_w < 0D)
						player.field_70159_w = 0D;
				}
				if (tX - bX >= 0.5D && !rail.canConnectDownEast(world, bX, bY, bZ))
				{
					tX = bX + 0.5D;
					if (player.field_70159_w > 0D)
						player.field_70159_w = 0D;
				}
				if (tZ - bZ <= 0.5D && !rail.canConnectDownNorth(world, bX, bY, bZ))
				{
					tZ = bZ + 0.5D;
					if (player.field_70179_y < 0D)
						player.field_70179_y = 0D;
				}
				if (tZ - bZ >= 0.5D && !rail.canConnectDownSouth(world, bX, bY, bZ))
				{
					tZ = bZ + 0.5D;
					if (player.field_70179_y > 0D)
						player.field_70179_y = 0D;
				}
				break;
			case SOUTH:
				tZ = bZ + 1 - off;
				// On a wall face, forward always drives y and strafe drives the horizontal axis
				// along the wall. The sign of strafe differs per wall: +x on SOUTH, -x on NORTH,
				// -z on EAST and +z on WEST.
				player.field_70159_w = strafe;
				player.field_70181_x = forward;
				player.field_70179_y = 0D;

				// Direction correction first

				if (world.isSideSolid(bX + 1, bY, bZ, ForgeDirection.WEST))
					if (bX + 1 - tX <= 0.4D)
						if (player.field_70159_w > 0D)
						{
							player.field_70179_y = -player.field_70159_w;
							player.field_70159_w = 0D;
						}
				if (world.isSideSolid(bX - 1, bY, bZ, ForgeDirection.EAST))
					if (tX - bX <= 0.4D)
						if (player.field_70159_w < 0D)
						{
							player.field_70179_y = player.field_70159_w;
							player.field_70159_w = 0D;
						}
				if (world.isSideSolid(bX, bY + 1, bZ, ForgeDirection.DOWN))
					if (bY + 1 - tY <= 0.4D)
						if (player.field_70181_x > 0D)
						{
							// On a wall, a y step near a solid block above or below is redirected
							// onto the wall's normal axis (z here), so the ball rolls over onto
							// that face.
							player.field_70179_y = -player.field_70181_x;
							player.field_70181_x = 0D;
						}
				if (world.isSideSolid(bX, bY - 1, bZ, ForgeDirection.UP))
					if (tY - bY <= 0.4D)
						if (player.field_70181_x < 0D)
						{
							player.field_70179_y = player.field_70181_x;
							player.field_70181_x = 0D;
						}

				// Position correction second

				if (tX - bX <= 0.5D && !rail.canConnectSouthWest(world, bX, bY, bZ))
				{
					tX = bX + 0.5D;
					if (player.field_70159_w < 0D)
						player.field_70159_w = 0D;
				}
				if (tX - bX >= 0.5D && !rail.canConnectSouthEast(world, bX, bY, bZ))
				{
					tX = bX + 0.5D;
					if (player.field_70159_w > 0D)
						player.field_70159_w = 0D;
				}
				// On walls the clamps act on the two along-wall axes, x and y here, using the
				// rail's South connection checks.
				if (tY - bY <= 0.5D && !rail.canConnectSouthDown(world, bX, bY, bZ))
				{
					tY = bY + 0.5D;
					if (player.field_70181_x < 0D)
						player.field_70181_x = 0D;
				}
				if (tY - bY >= 0.5D && !rail.canConnectSouthUp(world, bX, bY, bZ))
				{
					tY = bY + 0.5D;
					if (player.field_70181_x > 0D)
						player.field_70181_x = 0D;
				}
				break;
			case NORTH:
				tZ = bZ + off;
				player.field_70159_w = -strafe;
				player.field_70181_x = forward;
				player.field_70179_y = 0D;

				// Direction correction first

				if (world.isSideSolid(bX + 1, bY, bZ, ForgeDirection.WEST))
					if (bX + 1 - tX <= 0.4D)
						if (player.field_70159_w > 0D)
						{
							player.field_70179_y = player.field_70159_w;
							player.field_70159_w = 0D;
						}
				if (world.isSideSolid(bX - 1, bY, bZ, ForgeDirection.EAST))
					if (tX - bX <= 0.4D)
						if (player.field_70159_w < 0D)
						{
							player.field_70179_y = -player.field_70159_w;
							player.field_70159_w = 0D;
						}
				if (world.isSideSolid(bX, bY + 1, bZ, ForgeDirection.DOWN))
					if (bY + 1 - tY <= 0.4D)
						if (player.field_70181_x > 0D)
						{
							player.field_70179_y = player.field_70181_x;
							player.field_70181_x = 0D;
						}
				if (world.isSideSolid(bX, bY - 1, bZ, ForgeDirection.UP))
					if (tY - bY <= 0.4D)
						if (player.field_70181_x < 0D)
						{
							player.field_70179_y = -player.field_70181_x;
							player.field_70181_x = 0D;
						}

				// Position correction second

				if (tX - bX <= 0.5D && !rail.canConnectNorthWest(world, bX, bY, bZ))
				{
					tX = bX + 0.5D;
					if (player.field_70159_w < 0D)
						player.field_70159_w = 0D;
				}
				if (tX - bX >= 0.5D && !rail.canConnectNorthEast(world, bX, bY, bZ))
				{
					tX = bX + 0.5D;
					if (player.field_70159_w > 0D)
						player.field_70159_w = 0D;
				}
				if (tY - bY <= 0.5D && !rail.canConnectNorthDown(world, bX, bY, bZ))
				{
					tY = bY + 0.5D;
					if (player.field_70181_x < 0D)
						player.field_70181_x = 0D;
				}
				if (tY - bY >= 0.5D && !rail.canConnectNorthUp(world, bX, bY, bZ))
				{
					tY = bY + 0.5D;
					if (player.field_70181_x > 0D)
						player.field_70181_x = 0D;
				}
				break;
			case EAST:
				// EAST and WEST walls hold x at off from the face and move only on y and z.
				tX = bX + 1 - off;
				player.field_70159_w = 0D;
				player.field_70181_x = forward;
				player.field_70179_y = -strafe;

				// Direction correction first

				if (world.isSideSolid(bX, bY + 1, bZ, ForgeDirection.DOWN))
					if (bY + 1 - tY <= 0.4D)
						if (player.field_70181_x > 0D)
						{
							player.field_70159_w = -player.field_70181_x;
							player.field_70181_x = 0D;
						}
				if (world.isSideSolid(bX, bY - 1, bZ, ForgeDirection.UP))
					if (tY - bY <= 0.4D)
						if (player.field_70181_x < 0D)
						{
							player.field_70159_w = player.field_70181_x;
							player.field_70181_x = 0D;
						}
				if (world.isSideSolid(bX, bY, bZ + 1, ForgeDirection.NORTH))
					if (bZ + 1 - tZ <= 0.4D)
						if (player.field_70179_y > 0D)
						{
							player.field_70159_w = -player.field_70179_y;
							player.field_70179_y = 0D;
						}
				if (world.isSideSolid(bX, bY, bZ - 1, ForgeDirection.SOUTH))
					if (tZ - bZ <= 0.4D)
						if (player.field_70179_y < 0D)
						{
							player.field_70159_w = player.field_70179_y;
							player.field_70179_y = 0D;
						}

				// Position correction second

				if (tY - bY <= 0.5D && !rail.canConnectEastDown(world, bX, bY, bZ))
				{
					tY = bY + 0.5D;
					if (player.field_70181_x < 0D)
						player.field_70181_x = 0D;
				}
				if (tY - bY >= 0.5D && !rail.canConnectEastUp(world, bX, bY, bZ))
				{
					tY = bY + 0.5D;
					if (player.field_70181_x > 0D)
						player.field_70181_x = 0D;
				}
				if (tZ - bZ <= 0.5D && !rail.canConnectEastNorth(world, bX, bY, bZ))
				{
					tZ = bZ + 0.5D;
					if (player.field_70179_y < 0D)
						player.field_70179_y = 0D;
				}
				if (tZ - bZ >= 0.5D && !rail.canConnectEastSouth(world, bX, bY, bZ))
				{
					tZ = bZ + 0.5D;
					if (player.field_70179_y > 0D)
						player.field_70179_y = 0D;
				}
				break;
			case WEST:
				tX = bX + off;
				player.field_70159_w = 0D;
				player.field_70181_x = forward;
				player.field_70179_y = strafe;

				// Direction correction first

				if (world.isSideSolid(bX, bY + 1, bZ, ForgeDirection.DOWN))
					if (bY + 1 - tY <= 0.4D)
						if (player.field_70181_x > 0D)
						{
							player.field_70159_w = player.field_70181_x;
							player.field_70181_x = 0D;
						}
				if (world.isSideSolid(bX, bY - 1, bZ, ForgeDirection.UP))
					if (tY - bY <= 0.4D)
						if (player.field_70181_x < 0D)
						{
							player.field_70159_w = -player.field_70181_x;
							player.field_70181_x = 0D;
						}
				if (world.isSideSolid(bX, bY, bZ + 1, ForgeDirection.NORTH))
					if (bZ + 1 - tZ <= 0.4D)
						if (player.field_70179_y > 0D)
						{
							player.field_70159_w = player.field_70179_y;
							player.field_70179_y = 0D;
						}
				if (world.isSideSolid(bX, bY, bZ - 1, ForgeDirection.SOUTH))
					if (tZ - bZ <= 0.4D)
						if (player.field_70179_y < 0D)
						{
							player.field_70159_w = -player.field_70179_y;
							player.field_70179_y = 0D;
						}

				// Position correction second

				if (tY - bY <= 0.5D && !rail.canConnectWestDown(world, bX, bY, bZ))
				{
					tY = bY + 0.5D;
					if (player.field_70181_x < 0D)
						player.field_70181_x = 0D;
				}
				if (tY - bY >= 0.5D && !rail.canConnectWestUp(world, bX, bY, bZ))
				{
					tY = bY + 0.5D;
					if (player.field_70181_x > 0D)
						player.field_70181_x = 0D;
				}
				if (tZ - bZ <= 0.5D && !rail.canConnectWestNorth(world, bX, bY, bZ))
				{
					tZ = bZ + 0.5D;
					if (player.field_70179_y < 0D)
						player.field_70179_y = 0D;
				}
				if (tZ - bZ >= 0.5D && !rail.canConnectWestSouth(world, bX, bY, bZ))
				{
					tZ = bZ + 0.5D;
					if (player.field_70179_y > 0D)
						player.field_70179_y = 0D;
				}
				break;
			}

			// With three double arguments this call resolves to the private overload. tY - offY
			// turns the centre height back into field_70163_u's frame.
			movePlayerSpiderball(player, tX, tY - offY, tZ);
			return true;
		}
		else
		{
			// Outside a rail cell, cX, cY and cZ are the centre's offsets from the cell centre,
			// and the largest magnitude decides which neighbour is tried.
			cX = tX - (bX + 0.5D);
			cY = tY - (bY + 0.5D);
			cZ = tZ - (bZ + 0.5D);

			aX = Math.abs(cX);
			aY = Math.abs(cY);
			aZ = Math.abs(cZ);

			// Ties favour x, then y. Only x- or y-dominant offsets look for a neighbour; when z is
			// strictly largest, the method falls through to false.
			if (aX >= aY && aX >= aZ)
			{
				// cX ≤ 0 means the centre is on the low-x side, so the rail at bX - 1 is tried and
				// must connect on its east side toward this cell.
				if (cX <= 0D)
				{
					block = world.func_147439_a(bX - 1, bY, bZ);
					if (block instanceof SpiderRail)
					{
						rail = (SpiderRail)block;

						// The larger of the other two offsets picks the face to join: y chooses
						// the rail's floor or ceiling, z its north or south wall. Example: cX =
						// -0.45, cY = -0.2, cZ = 0.1 tries canConnectDownEast and puts the ball on
						// the floor at bY + off.
						if (aY >= aZ)
						{
							if (cY <= 0D)
							{
								if (rail.canConnectDownEast(world, bX - 1, bY, bZ))
								{
									// Joining snaps the two cross axes to their targets and leaves
									// only x moving, with the x step computed from field_70177_z
									// as in the floor case.
									tZ = bZ + 0.5D;
									tY = bY + off;
									double cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180F);
									double sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180F);
									player.field_70159_w = strafe * cos - forward * sin;
									player.field_70181_x = 0D;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectUpEast(world, bX - 1, bY, bZ))
								{
									tZ = bZ + 0.5D;
									tY = bY + 1 - off;
									double cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180F);
									double sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180F);
									player.field_70159_w = forward * sin + strafe * cos;
									player.field_70181_x = 0D;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
						else
						{
							if (cZ <= 0D)
							{
								if (rail.canConnectNorthEast(world, bX - 1, bY, bZ))
								{
									// For wall faces, strafe drives x directly, matching the NORTH
									// and SOUTH cases above.
									tZ = bZ + off;
									tY = bY + 0.5D;
									player.field_70159_w = -strafe;
									player.field_70181_x = 0D;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectSouthEast(world, bX - 1, bY, bZ))
								{
									tZ = bZ + 1 - off;
									tY = bY + 0.5D;
									player.field_70159_w = strafe;
									player.field_70181_x = 0D;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
					}
				}
				else
				{
					// Mirror of the branch above: the rail at bX + 1 must connect on its west
					// side.
					block = world.func_147439_a(bX + 1, bY, bZ);
					if (block instanceof SpiderRail)
					{
						rail = (SpiderRail)block;

						if (aY >= aZ)
						{
							if (cY <= 0D)
							{
								if (rail.canConnectDownWest(world, bX + 1, bY, bZ))
								{
									tZ = bZ + 0.5D;
									tY = bY + off;
									double cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180F);
									double sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180F);
									player.field_70159_w = strafe * cos - forward * sin;
									player.field_70181_x = 0D;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectUpWest(world, bX + 1, bY, bZ))
								{
									tZ = bZ + 0.5D;
									tY = bY + 1 - off;
									double cos = MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180F);
									double sin = MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180F);
									player.field_70159_w = forward * sin + strafe * cos;
									player.field_70181_x = 0D;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
						else
						{
							if (cZ <= 0D)
							{
								if (rail.canConnectNorthWest(world, bX + 1, bY, bZ))
								{
									tZ = bZ + off;
									tY = bY + 0.5D;
									player.field_70159_w = -strafe;
									player.field_70181_x = 0D;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectSouthWest(world, bX + 1, bY, bZ))
								{
									tZ = bZ + 1 - off;
									tY = bY + 0.5D;
									player.field_70159_w = strafe;
									player.field_70181_x = 0D;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
					}
				}
			}
			else if (aX <= aY && aY >= aZ)
			{
				// Vertical hand-over: a low cY tries the rail below with its Up checks, and a high
				// cY tries the rail above with its Down checks. forward becomes the only step,
				// along y.
				if (cY <= 0D)
				{
					block = world.func_147439_a(bX, bY - 1, bZ);
					if (block instanceof SpiderRail)
					{
						rail = (SpiderRail)block;

						// aX ≥ aZ picks a west or east wall by the sign of cX; otherwise a north
						// or south wall is picked by the sign of cZ.
						if (aX >= aZ)
						{
							if (cX <= 0D)
							{
								if (rail.canConnectWestUp(world, bX, bY - 1, bZ))
								{
									tZ = bZ + 0.5D;
									tX = bX + off;
									player.field_70159_w = 0D;
									player.field_70181_x = forward;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectEastUp(world, bX, bY - 1, bZ))
								{
									tZ = bZ + 0.5D;
									tX = bX + 1 - off;
									player.field_70159_w = 0D;
									player.field_70181_x = forward;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
						else
						{
							if (cZ <= 0D)
							{
								if (rail.canConnectNorthUp(world, bX, bY - 1, bZ))
								{
									tX = bX + 0.5D;
									tZ = bZ + off;
									player.field_70159_w = 0D;
									player.field_70181_x = forward;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectSouthUp(world, bX, bY - 1, bZ))
								{
									tX = bX + 0.5D;
									tZ = bZ + 1 - off;
									player.field_70159_w = 0D;
									player.field_70181_x = forward;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
					}
				}
				else
				{
					block = world.func_147439_a(bX, bY + 1, bZ);
					if (block instanceof SpiderRail)
					{
						rail = (SpiderRail)block;

						if (aX >= aZ)
						{
							if (cX <= 0D)
							{
								if (rail.canConnectWestDown(world, bX, bY + 1, bZ))
								{
									tZ = bZ + 0.5D;
									tX = bX + off;
									player.field_70159_w = 0D;
									player.field_70181_x = forward;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectEastDown(world, bX, bY + 1, bZ))
								{
									tZ = bZ + 0.5D;
									tX = bX + 1 - off;
									player.field_70159_w = 0D;
									player.field_70181_x = forward;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
						else
						{
							if (cZ <= 0D)
							{
								if (rail.canConnectNorthDown(world, bX, bY + 1, bZ))
								{
									tX = bX + 0.5D;
									tZ = bZ + off;
									player.field_70159_w = 0D;
									player.field_70181_x = forward;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
							else
							{
								if (rail.canConnectSouthDown(world, bX, bY + 1, bZ))
								{
									tX = bX + 0.5D;
									tZ = bZ + 1 - off;
									player.field_70159_w = 0D;
									player.field_70181_x = forward;
									player.field_70179_y = 0D;
									movePlayerSpiderball(player, tX, tY - offY, tZ);
									return true;
								}
							}
						}
					}
				}
			}
			// Reached when the neighbour is not a rail, when the rail does not connect toward this
			// cell, or when z dominates. Nothing is moved, and the caller keeps control of
			// movement.
			return false;
		}
	}
	
	/**
	 * Places the player at the target, then applies the step fields. field_70138_W is saved in
	 * stepHeight and set to 0 for the move. field_70145_X may be changed for the move. Both are
	 * restored only after func_70091_d, so the restores must stay below it. field_70122_E is false
	 * during the move and true afterwards.
	 */
	private static void movePlayerSpiderball(EntityPlayer player, double tX, double tY, double tZ)
	{
		player.field_70122_E = false;
		float stepHeight = player.field_70138_W;
		player.field_70138_W = 0F;
		player.func_70107_b(tX, tY, tZ);
		
		boolean clip = player.field_70145_X;
		
		// Only the client side forces field_70145_X to true; on the server the move runs with its
		// existing value.
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
			player.field_70145_X = true;
		
		player.func_70091_d(player.field_70159_w, player.field_70181_x, player.field_70179_y);
		player.field_70145_X = clip;
		player.field_70122_E = true;
		player.field_70138_W = stepHeight;
	}
	
	/**
	 * Linear blend: amnt 0 gives v1 and 1 gives v2. For example, 0.25 of the way from 2 to 10
	 * gives 4.
	 */
	public static double interpolate(double v1, double v2, double amnt)
	{
		return v1 + (v2 - v1) * amnt;
	}
	
	
	/**
	 * In a heat or dark dimension without the listed protections this returns 1 outright.
	 * Otherwise r starts at rad and shrinks to the distance of the nearest dangerous block, and
	 * the score is (rad - r) / (rad - minRad) clamped to [0, 1]. Example: rad 4 and minRad 1 with
	 * the nearest block at 2.5 gives 0.5; with none found the result is 0.
	 */
	public static float getMaxDanger(EntityPlayer player, float minRad, float rad, float partial)
	{
		// In a HEATDIMS dimension, 1 is returned only when func_70045_F() is false,
		// func_70644_a(Potion.field_76426_n) is false and hasVaria is false.
		if (DimensionRegistry.HEATDIMS.containsKey(player.field_71093_bK))
			if (!player.func_70045_F() && !player.func_70644_a(Potion.field_76426_n) &&
					!MC3CommandPass.instance.hasVaria(player))
				return 1F;
		
		// In a DARKDIMS dimension, 1 is returned when darkRes is 0 or less and hasLight is false.
		if (DimensionRegistry.DARKDIMS.containsKey(player.field_71093_bK))
			if (MC3DataPlayer.get(player).darkRes <= 0 &&
					!MC3CommandPass.instance.hasLight(player))
				return 1F;
		
		double inX = interpolate(player.field_70169_q, player.field_70165_t, partial);
		double inY = interpolate(player.field_70167_r, player.field_70163_u, partial);
		double inZ = interpolate(player.field_70166_s, player.field_70161_v, partial);
		
		float r = rad;
		
		AxisAlignedBB bb = player.field_70121_D;

		//All blocks within rad of the bounding box
		
		int minX = MathHelper.func_76128_c(bb.field_72340_a - rad);
		int minY = MathHelper.func_76128_c(bb.field_72338_b - rad);
		int minZ = MathHelper.func_76128_c(bb.field_72339_c - rad);
				
		// The box is widened by rad on every side. Lower cell bounds come from func_76128_c and
		// upper ones from func_76143_f, and both ends are inclusive in the loops below.
		int maxX = MathHelper.func_76143_f(bb.field_72336_d + rad);
		int maxY = MathHelper.func_76143_f(bb.field_72337_e + rad);
		int maxZ = MathHelper.func_76143_f(bb.field_72334_f + rad);
		
		double dissqr;
		
		World world = player.field_70170_p;
		
		for (int x = minX; x <= maxX; ++x)
		for (int y = minY; y <= maxY; ++y)
		for (int z = minZ; z <= maxZ; ++z)
		{
			Block block = world.func_147439_a(x, y, z);
			
			if (isBlockDangerous(player, block, world, x, y, z))
			{
				// func_149719_a is called for this cell before the six bound getters are read. The
				// getters are offset by x, y, z and passed as the minimum and maximum corners of
				// the block's box.
				block.func_149719_a(world, x, y, z);
				dissqr = getMinDisSqr(bb, x + block.func_149704_x(), y + block.func_149665_z(), z + block.func_149706_B(),
						x + block.func_149753_y(), y + block.func_149669_A(), z + block.func_149693_C());
				
				// The squared distance is compared against r * r, so a square root is taken only
				// when a closer block is found; r only ever shrinks.
				if (dissqr < r * r)
					r = MathHelper.func_76133_a(dissqr);
			}
			
			if (r <= minRad) break;
		}
		
		float falloff = (rad - r) / (rad - minRad);
		
		// Before clamping, r ≥ rad gives a value ≤ 0 and r ≤ minRad gives a value ≥ 1.
		if (falloff < 0F)
			falloff = 0F;
		else if (falloff > 1F)
			falloff = 1F;
		
		return falloff;
	}
	
	/**
	 * Squared gap between two boxes. On each axis the gap is the larger of the two one-sided
	 * separations, or 0 when the intervals overlap or touch. Example: x 0..1 against 3..4 gives o1
	 * = -4 and o2 = 2, so ox = 2. Gaps are cast to float before squaring.
	 */
	public static float getMinDisSqr(AxisAlignedBB box, AxisAlignedBB other)
	{
		float ox, oy, oz;
		
		double o1 = box.field_72340_a - other.field_72336_d;
		double o2 = other.field_72340_a - box.field_72336_d;
		ox = o1 <= 0D && o2 <= 0D ? 0F : (float)Math.max(o1, o2);
		o1 = box.field_72338_b - other.field_72337_e;
		o2 = other.field_72338_b - box.field_72337_e;
		oy = o1 <= 0D && o2 <= 0D ? 0F : (float)Math.max(o1, o2);
		o1 = box.field_72339_c - other.field_72334_f;
		o2 = other.field_72339_c - box.field_72334_f;
		oz = o1 <= 0D && o2 <= 0D ? 0F : (float)Math.max(o1, o2);
		
		return ox * ox + oy * oy + oz * oz;
	}
	
	/**
	 * Same as the two-box form, with the second box given as six bounds; getMaxDanger uses this
	 * form.
	 */
	public static float getMinDisSqr(AxisAlignedBB box, double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		float ox, oy, oz;
		
		double o1 = box.field_72340_a - maxX;
		double o2 = minX - box.field_72336_d;
		ox = o1 <= 0D && o2 <= 0D ? 0F : (float)Math.max(o1, o2);
		o1 = box.field_72338_b - maxY;
		o2 = minY - box.field_72337_e;
		oy = o1 <= 0D && o2 <= 0D ? 0F : (float)Math.max(o1, o2);
		o1 = box.field_72339_c - maxZ;
		o2 = minZ - box.field_72334_f;
		oz = o1 <= 0D && o2 <= 0D ? 0F : (float)Math.max(o1, o2);
		
		return ox * ox + oy * oy + oz * oz;
	}
	
	/**
	 * Point-to-box form: each axis gives 0 where the point lies within the box's range, so a point
	 * inside the box returns 0.
	 */
	public static float getMinDisSqr(double x, double y, double z, AxisAlignedBB box)
	{
		float ox, oy, oz;
		
		double o1 = box.field_72340_a - x;
		double o2 = x - box.field_72336_d;
		ox = o1 <= 0D && o2 <= 0D ? 0F : (float)Math.max(o1, o2);
		o1 = box.field_72338_b - y;
		o2 = y - box.field_72337_e;
		oy = o1 <= 0D && o2 <= 0D ? 0F : (float)Math.max(o1, o2);
		o1 = box.field_72339_c - z;
		o2 = z - box.field_72334_f;
		oz = o1 <= 0D && o2 <= 0D ? 0F : (float)Math.max(o1, o2);
		
		return ox * ox + oy * oy + oz * oz;
	}
	
	/**
	 * Same as the point-to-box form with the box given as bounds. o1 and o2 are written
	 * point-first but give the same per-axis gap.
	 */
	public static float getMinDisSqr(double x, double y, double z, double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		float ox, oy, oz;
		
		double o1 = x - maxX;
		double o2 = minX - x;
		ox = o1 <= 0D && o2 <= 0D ? 0F : (float)Math.max(o1, o2);
		o1 = y - maxY;
		o2 = minY - y;
		oy = o1 <= 0D && o2 <= 0D ? 0F : (float)Math.max(o1, o2);
		o1 = z - maxZ;
		o2 = minZ - z;
		oz = o1 <= 0D && o2 <= 0D ? 0F : (float)Math.max(o1, o2);
		
		return ox * ox + oy * oy + oz * oz;
	}

	/**
	 * An IBlockDanger block decides for itself. Any other block counts only when its
	 * func_149688_o() equals one of the two Material constants and both player checks are false.
	 */
	public static boolean isBlockDangerous(EntityPlayer player, Block block, World world, int x, int y, int z)
	{
		if (block instanceof IBlockDanger)
			return ((IBlockDanger)block).isDanger(player, world, x, y, z);
		else return (
				!player.func_70045_F() &&
				!player.func_70644_a(Potion.field_76426_n) &&
				(block.func_149688_o() == Material.field_151587_i || block.func_149688_o() == Material.field_151581_o));
	}
	
	
	//-------Tag Merge-------//
	
	/** Recursively merges the source compound tag into the destination. */
	public static NBTTagCompound mergeTags(NBTTagCompound destination, NBTTagCompound source)
	{
		// A null destination yields a new compound, and a null source leaves destination as it is,
		// so two nulls return an empty compound.
		if (destination == null)
			destination = new NBTTagCompound();
		
		if (source != null)
		{
			Set<String> tags = source.func_150296_c();
			NBTBase tag;
			
			// Compound entries are merged recursively into whatever destination.func_74775_l
			// returns for that name, and the result is put back under the name. Every other tag
			// type replaces the destination entry, so source wins on conflicts.
			for (String name : tags)
			{
				tag = source.func_74781_a(name);
				if (tag instanceof NBTTagCompound)
					destination.func_74782_a(name, mergeTags(destination.func_74775_l(name), (NBTTagCompound)tag));
				else destination.func_74782_a(name, tag);
			}
		}
		
		return destination;
	}
	
	
	//-------Shapeless Suit Recipe-------//
	
	/** Creates a shapeless recipe. */
	public static ShapelessOreSuitRecipe getSuitShapeless(Item item, ItemStack result, Object... recipe)
    {
		// Each ingredient becomes an ItemStack: an ItemStack goes through func_77946_l, and an
		// Item or Block is wrapped with the one-argument constructor. Any other type, such as a
		// String, throws RuntimeException. An empty recipe gives an empty list.
		List<ItemStack> ingredients = new ArrayList<ItemStack>();

        for (int j = 0; j < recipe.length; ++j)
        {
            Object ingredient = recipe[j];

            if (ingredient instanceof ItemStack)
                ingredients.add(((ItemStack)ingredient).func_77946_l());
            else if (ingredient instanceof Item)
                ingredients.add(new ItemStack((Item)ingredient));
            else
            {
                if (!(ingredient instanceof Block))
                    throw new RuntimeException("Invalid shapeless recipe!");

                ingredients.add(new ItemStack((Block)ingredient));
            }
        }

        return new ShapelessOreSuitRecipe(item, result, ingredients);
    }
	
	/** Creates a shapeless recipe. */
	public static ShapelessOreSuitRecipe getSuitShapeless(Item item, Item result, Object... recipe)
	{
		// Wraps result in a one-argument ItemStack and defers to the ItemStack overload.
		return getSuitShapeless(item, new ItemStack(result), recipe);
	}
	
	public static boolean isStone(Block block)
	{
		// True for that one Blocks constant or for any block implementing IStone.
		return block == Blocks.field_150348_b || block instanceof IStone;
	}
	
	public static boolean isSand(Block block)
	{
		// True for that one Blocks constant or for any block implementing ISand.
		return block == Blocks.field_150354_m || block instanceof ISand;
	}
	
	public static LockType getLockType(LockOn lockOn, World world)
	{
		LockData lock;
		// Returns NONE when lockOn is null or has no position in this world. The assignment inside
		// the condition runs only after the null check passes.
		if (lockOn != null && (lock = lockOn.getLockOnPosition(world)) != null)
			return lock.type;
		else return LockType.NONE;
	}
}
