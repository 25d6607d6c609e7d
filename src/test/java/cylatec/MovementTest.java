/*
 * Drives the movement upgrades of a worn power suit with simulated key presses and checks both the
 * server player and the client copy. It covers rolling into and out of the morph ball with its
 * sizes and eye height, and spring ball jumps. It covers the screw attack and speed booster
 * hitting zombies, the spider ball following rails round corners and up walls, and the grapple
 * beam locking onto grapple points and swinging. reset runs before each test to clear keys,
 * unmorph, drop any lock on both sides and teleport the player back to the spot that start
 * recorded. Tests build their rails and points at offsets from that spot.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.data.LockData;
import cylatec.api.data.LockType;
import cylatec.api.item.IMetroidArmor;
import cylatec.client.KeyBindingsMetroid;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.networking.server.LockPacket;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Movement abilities: morph ball, screw attack, speed booster, spider ball and grapple. */
@RunWith(HostRunner.class)
public class MovementTest
{
	/**
	 * The player's position, read once by start; reset returns the player to it before every test.
	 */
	static double x, y, z;
	
	@BeforeClass
	public static void start()
	{
		x = player.field_70165_t;
		y = player.field_70163_u;
		z = player.field_70161_v;
	}
	
	@Before
	public void reset()
	{
		KeyBinding.func_74506_a();
		MC3DataPlayer.get(player).morph = false;
		MC3DataPlayer.get(player).lock = MC3DataPlayer.get(client()).lock = null;
		player.field_71135_a.func_147364_a(x, y, z, 0F, 0F);
		tick(10);
	}
	
	/** A powered power suit; the chest and boots get the named upgrades. */
	static void power(String chest, String boots)
	{
		// In worn, index 1 is the chestplate and index 3 the boots; they receive the chest and
		// boots upgrades, and a null argument skips one. Two ticks follow before any key is
		// pressed.
		ItemStack[] worn = wear(player, 100F, suit("power"));
		if(chest != null) ((IMetroidArmor)worn[1].func_77973_b()).applyUpgrade(worn[1], chest, null);
		if(boots != null) ((IMetroidArmor)worn[3].func_77973_b()).applyUpgrade(worn[3], boots, null);
		tick(2);
	}
	
	static EntityClientPlayerMP client()
	{
		return mc.field_71439_g;
	}
	
	@Test
	public void morphKeyRollsUpAFullSuitWithTheMorphBallOnly()
	{
		// Without the morphball upgrade the key does nothing.
		power(null, null);
		press(KeyBindingsMetroid.morphball, 1);
		assertFalse(MC3DataPlayer.get(player).morph);
		
		power("morphball", null);
		press(KeyBindingsMetroid.morphball, 1);
		assertTrue(MC3DataPlayer.get(player).morph);
		// Rolled up, the height is 0.8 on both sides and the client's eye height is 1.125 below
		// its default. Jumping moves nothing until springball is on the boots; then the ball rises
		// by more than 0.5.
		assertEquals(0.8F, player.field_70131_O, 0F);
		assertEquals(0.8F, client().field_70130_N, 0F);
		assertEquals(client().getDefaultEyeHeight() - 1.125F, client().eyeHeight, 1e-5F);
		double y = client().field_70163_u;
		press(mc.field_71474_y.field_74314_A, 5);
		assertEquals(y, client().field_70163_u, 1e-6);
		power("morphball", "springball");
		press(mc.field_71474_y.field_74314_A, 5);
		assertTrue(client().field_70163_u > y + 0.5D);
		tick(20);
		
		// Rolling out restores a height of 1.8 and the default eye height.
		press(KeyBindingsMetroid.morphball, 1);
		assertFalse(MC3DataPlayer.get(player).morph);
		assertEquals(1.8F, client().field_70131_O, 0F);
		assertEquals(client().getDefaultEyeHeight(), client().eyeHeight, 0F);
	}
	
	@Test
	public void morphBallItemGoesOnTheChestplateAndLetsTheMorphKeyRollUp()
	{
		// Slot 2 of field_70460_b is emptied, so the first right-click has no chestplate to go on
		// and leaves the stack at 1. With the suit worn, the second right-click consumes it and
		// unlocks the log entry.
		player.field_71071_by.field_70460_b[2] = null;
		ItemStack item = rightClick(new ItemStack(MC3Items.morphBallUpgrade));
		assertEquals(1, item.field_77994_a);
		power(null, null);
		rightClick(item);
		assertEquals(0, item.field_77994_a);
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.morphball.morphball"));
		hold(null);
		tick(2);
		press(KeyBindingsMetroid.morphball, 1);
		assertTrue(MC3DataPlayer.get(player).morph);
	}
	
	@Test
	public void sprintJumpWithScrewAttackHitsMobsUntilLanding()
	{
		power("screwattack", null);
		EntityZombie zombie = spawn(new EntityZombie(world), 0D, 0.5D, 0.5D);
		// Yaw 0, forward held and sprinting set, so the jump is a sprint jump.
		client().field_70177_z = 0F;
		key(mc.field_71474_y.field_74351_w, true);
		client().func_70031_b(true);
		press(mc.field_71474_y.field_74314_A, 3);
		assertTrue(MC3DataPlayer.get(player).screw);
		// During the three ticks the zombie must lose more than screwAttackDamage - 1 health.
		assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP() - Settings.screwAttackDamage + 1F);
		tick(20);
		key(mc.field_71474_y.field_74351_w, false);
		tick(2);
		// After landing, with forward released, the screw flag is cleared.
		assertTrue(player.field_70122_E);
		assertFalse(MC3DataPlayer.get(player).screw);
	}
	
	@Test
	public void sprintingWithTheBoosterFor100TicksRamsMobs()
	{
		power(null, "booster");
		key(mc.field_71474_y.field_74351_w, true);
		client().func_70031_b(true);
		// After 99 ticks of sprinting there is no effect yet. By 102 ticks the effect's amplifier
		// is 4 and the step height is 1.
		tick(99);
		assertNull(player.func_70660_b(Potion.field_76424_c));
		tick(3);
		assertEquals(4, player.func_70660_b(Potion.field_76424_c).func_76458_c());
		assertEquals(1F, client().field_70138_W, 0F);
		EntityZombie zombie = zombie(0, 0);
		tick(1);
		// The zombie placed in the path loses at least speedBoosterDamage within one tick.
		assertTrue(zombie.func_110143_aJ() <= zombie.func_110138_aP() - Settings.speedBoosterDamage);
		key(mc.field_71474_y.field_74351_w, false);
		tick(2);
		// Releasing forward ends the boost: the counter returns to 0 and the step height to 0.5.
		assertEquals(0, MC3DataPlayer.get(player).boost);
		assertEquals(0.5F, client().field_70138_W, 0F);
	}
	
	/** The centre of the client's ball. */
	static double[] ball()
	{
		// Midpoints of the box's minimum and maximum on each axis.
		AxisAlignedBB box = client().field_70121_D;
		return new double[]{(box.field_72340_a + box.field_72336_d) / 2D, (box.field_72338_b + box.field_72337_e) / 2D, (box.field_72339_c + box.field_72334_f) / 2D};
	}
	
	@Test
	public void spiderBallRollsAlongRailsAroundTheCornerAndUpWalls()
	{
		power("morphball", null);
		player.field_71135_a.func_147364_a(x + 10D, y, z, 0F, 0F);
		tick(5);
		// by is the block the player stands in, taken from the box bottom plus 0.01 so that a
		// bottom a hair below a block edge still rounds into that block.
		int bx = MathHelper.func_76128_c(x) + 10, by = MathHelper.func_76128_c(player.field_70121_D.field_72338_b + 0.01D), bz = MathHelper.func_76128_c(z);
		// Floor rails south to a wall, up it and back north under a ceiling; beside the start, an
		// east wall with rails up it.
		for(int i = 0; i < 4; i++)
		{
			world.func_147449_b(bx, by, bz + i, MC3Blocks.spiderrail);
			world.func_147449_b(bx, by + i, bz + 3, MC3Blocks.spiderrail);
			world.func_147449_b(bx, by + i, bz + 4, Blocks.field_150348_b);
			world.func_147449_b(bx, by + i, bz - 4, MC3Blocks.spiderrail);
			world.func_147449_b(bx + 1, by + i, bz - 4, Blocks.field_150348_b);
		}
		for(int i = 1; i < 4; i++)
		{
			world.func_147449_b(bx, by + 3, bz + i, MC3Blocks.spiderrail);
			world.func_147449_b(bx, by + 4, bz + i, Blocks.field_150348_b);
		}
		press(KeyBindingsMetroid.morphball, 1);
		press(mc.field_71474_y.field_74351_w, 40);
		// The ball ends under the ceiling stone at by + 4, its centre 0.4078125 below it, in the
		// cell at bz + 1 where the last ceiling rail is.
		assertArrayEquals(new double[]{bx + 0.5D, by + 4 - 0.4078125D, bz + 1.5D}, ball(), 0.01D);
		
		press(KeyBindingsMetroid.morphball, 1);
		// Unmorph, move back to the start, then roll up and hold the other key together with
		// forward, so the ball climbs the rails at bz - 4 against the stone at bx + 1.
		player.field_71135_a.func_147364_a(x + 10D, y, z - 4, 0F, 0F);
		tick(5);
		press(KeyBindingsMetroid.morphball, 1);
		key(mc.field_71474_y.field_74370_x, true);
		press(mc.field_71474_y.field_74351_w, 40);
		// Expected: 0.4078125 out from the stone face at bx + 1, level with the middle of the top
		// rail at by + 3.5.
		assertArrayEquals(new double[]{bx + 1 - 0.4078125D, by + 3.5D, bz - 3.5D}, ball(), 0.01D);
	}
	
	@Test
	public void spiderBallRollsUpAWestWallUnderALedgeRoundItsOuterEdgesOntoItsTopAndBack()
	{
		power("morphball", null);
		// Yaw 90 faces west, toward the rails at bx - 1.
		player.field_71135_a.func_147364_a(x - 10D, y, z, 90F, 0F);
		tick(5);
		int bx = MathHelper.func_76128_c(x) - 10, by = MathHelper.func_76128_c(player.field_70121_D.field_72338_b + 0.01D), bz = MathHelper.func_76128_c(z);
		// Floor rails west to a wall two high, up it and east under a ledge on it, up the ledge's
		// east face and over onto its top, and back.
		for(int i = 0; i < 2; i++)
		{
			world.func_147449_b(bx - i, by, bz, MC3Blocks.spiderrail);
			world.func_147449_b(bx - 1, by + i, bz, MC3Blocks.spiderrail);
			world.func_147449_b(bx - 2, by + i, bz, Blocks.field_150348_b);
		}
		world.func_147449_b(bx - 1, by + 2, bz, Blocks.field_150348_b);
		world.func_147449_b(bx, by + 2, bz, MC3Blocks.spiderrail);
		world.func_147449_b(bx - 1, by + 3, bz, MC3Blocks.spiderrail);
		press(KeyBindingsMetroid.morphball, 1);
		// sneaking, so no step skips the middle of a corner cell
		key(mc.field_71474_y.field_74311_E, true);
		press(mc.field_71474_y.field_74351_w, 100);
		// After 100 ticks the ball rests on top of the ledge stone at by + 2, its centre 0.4078125
		// above the surface at by + 3.
		assertArrayEquals(new double[]{bx - 0.5D, by + 3 + 0.4078125D, bz + 0.5D}, ball(), 0.01D);
		press(mc.field_71474_y.field_74368_y, 100);
		key(mc.field_71474_y.field_74311_E, false);
		// Backing up for 100 ticks retraces the path to the first floor rail at bx.
		assertArrayEquals(new double[]{bx + 0.5D, by + 0.4078125D, bz + 0.5D}, ball(), 0.01D);
	}
	
	@Test
	public void grappleBeamSwingsThePlayerFromAGrapplePointWithoutFallDamage()
	{
		fresh();
		// The grapple point is 3 blocks west and 9 up; yaw 90 with pitch -70 looks up toward it.
		int bx = MathHelper.func_76128_c(x) - 3, by = MathHelper.func_76128_c(y) + 9, bz = MathHelper.func_76128_c(z);
		world.func_147449_b(bx, by, bz, MC3Blocks.grapplepoint);
		player.field_71135_a.func_147364_a(x, y, z, 90F, -70F);
		tick(2);
		SimpleNetworkWrapper.DELIVERED.clear();
		press(KeyBindingsMetroid.lock, 1);
		// Without the grapple beam the lock key still sends 2 LockPackets, but the server sets no
		// lock.
		assertEquals(2, sent(LockPacket.class));
		assertNull(MC3DataPlayer.get(player).lock);
		
		hold(new ItemStack(MC3Items.grappleBeam));
		// Using the beam in the air unlocks the grapple entry, after which the lock key locks on.
		player.field_71135_a.processRightClickAir();
		tick(2);
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.upgrades.grapple"));
		press(KeyBindingsMetroid.lock, 1);
		tick(30);
		LockData lock = MC3DataPlayer.get(player).lock.getLockOnPosition(world);
		assertEquals(LockType.GRAPPLE, lock.type);
		double dx = lock.x - client().field_70165_t, dy = lock.y - client().field_70163_u - client().func_70047_e(), dz = lock.z - client().field_70161_v;
		// After 30 ticks the eyes hang 8 from the lock point, within 0.1, and the player is more
		// than 1 above the start.
		assertEquals(8D, Math.sqrt(dx * dx + dy * dy + dz * dz), 0.1D);
		assertTrue(player.field_70163_u > y + 1D);
		// a whole swing: down onto the ground and up again
		tick(80);
		// Health must still be the full 20 after the whole swing.
		assertEquals(20F, player.func_110143_aJ(), 0F);
		
		// Strafing turns the swing plane; a second point then swings in the plane the player faces, on both sides.
		press(mc.field_71474_y.field_74370_x, 20);
		press(KeyBindingsMetroid.lock, 1);
		world.func_147449_b(bx + 3, by, bz + 3, MC3Blocks.grapplepoint);
		player.field_71135_a.func_147364_a(x, y, z, 0F, -70F);
		tick(2);
		// The lock must land on the second point at bz + 3, and with yaw 0 the client's gY is π /
		// 2.
		press(KeyBindingsMetroid.lock, 1);
		tick(1);
		MC3DataPlayer server = MC3DataPlayer.get(player), client = MC3DataPlayer.get(client());
		assertEquals(bz + 3, server.lock.bZ);
		assertEquals(Math.PI / 2D, client.gY, 1E-4D);
		// The server takes each swing step from its client's last reported place, one tick after it.
		for(int i = 0; i < 30; i++)
		{
			float gY = client.gY, gA = client.gA;
			double cx = client().field_70165_t, cz = client().field_70161_v;
			tick(1);
			// Angles are compared within 1E-4 and positions within 0.05.
			assertEquals(gY, server.gY, 1E-4F);
			assertEquals(gA, server.gA, 1E-4F);
			assertEquals(cx, player.field_70165_t, 0.05D);
			assertEquals(cz, player.field_70161_v, 0.05D);
		}
		// Release the lock and remove both points so later tests start with no grapple points.
		press(KeyBindingsMetroid.lock, 1);
		world.func_147468_f(bx, by, bz);
		world.func_147468_f(bx + 3, by, bz + 3);
	}
}
