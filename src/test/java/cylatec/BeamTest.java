/*
 * Checks the beam weapon end to end. Packets and key presses sent from the client reach the server
 * within the test, and the effects are read from spawned projectiles, hurt records, the held stack
 * and player data. The tests cover plain and charged bolts, beam switching by upgrade, missiles
 * with their cost and blast rules, lock-on, and the missile cost of the plasma and flamethrower
 * combo on both sides.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.data.Beams;
import cylatec.api.data.LockOn;
import cylatec.api.item.IBeam;
import cylatec.client.ClientSettings;
import cylatec.client.KeyBindingsMetroid;
import cylatec.entity.item.EntityMissileRefill;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.ice.EntityIceMissile;
import cylatec.entity.projectile.power.EntityChargedPowerShot;
import cylatec.entity.projectile.power.EntityPowerShot;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.networking.client.ExplosionPacket;
import cylatec.networking.server.BeamFirePacket;
import cylatec.networking.server.BeamPacket;
import cylatec.networking.server.ComboFirePacket;
import cylatec.networking.server.LockPacket;
import cylatec.networking.server.MissileFirePacket;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Issue 4: the beam weapon's shots, charge, switching, missiles and lock-on. */
@RunWith(HostRunner.class)
public class BeamTest
{
	/**
	 * The beam item seen through its IBeam interface, used to read and set stack data.
	 */
	static IBeam BEAM;
	
	@BeforeClass
	public static void start()
	{
		BEAM = (IBeam)MC3Items.beam;
	}
	
	@Test
	public void boltFliesFromTheEyesHurtsTheFirstMobOrDamageableBlockAndDiesAtItsLifetime()
	{
		// With nothing held, the fire packet spawns no bolt. The check comes right after the send
		// with no tick, so delivery happens inside sendToServer.
		aim(0.5D, -90F, 0F);
		hold(null);
		Main.network.sendToServer(new BeamFirePacket());
		assertTrue(spawned(EntityPowerShot.class).isEmpty());
		
		hold(beam());
		EntityZombie first = zombie(4, 0), second = zombie(6, 0);
		Main.network.sendToServer(new BeamFirePacket());
		EntityPowerShot shot = spawned(EntityPowerShot.class).get(0);
		// The bolt starts 0.1 below eye height and, facing +x at yaw -90, moves about 1 block a
		// tick along x.
		assertEquals(player.field_70163_u + player.func_70047_e() - 0.1D, shot.field_70163_u, 1E-6D);
		assertEquals(1D, shot.field_70159_w, 0.05D);
		tick(5);
		assertEquals("mc3.beam", HURT.get(first).field_76373_n);
		// A zombie's 20 health less 2 leaves 18. The second zombie, farther along the line, is not
		// hurt, and by then the bolt is dead.
		assertEquals(18F, first.func_110143_aJ(), 0F);
		assertFalse(HURT.containsKey(second));
		assertTrue(shot.field_70128_L);
		
		// A damageable block in the bolt's row at x 3 is turned to air by the next bolt.
		int y = (int)(player.field_70163_u + player.func_70047_e());
		world.func_147465_d(3, y, 0, MC3Blocks.damageable, 0, 3);
		Main.network.sendToServer(new BeamFirePacket());
		tick(5);
		assertSame(Blocks.field_150350_a, world.func_147439_a(3, y, 0));
		
		aim(0.5D, 0F, -90F);
		Main.network.sendToServer(new BeamFirePacket());
		shot = spawned(EntityPowerShot.class).get(0);
		// Aimed straight up, the bolt hits nothing and lives exactly its lifetime: it is alive
		// after lifetime - 1 ticks and dead two ticks later.
		tick(shot.lifetime() - 1);
		assertFalse(shot.field_70128_L);
		tick(2);
		assertTrue(shot.field_70128_L);
	}
	
	@Test
	public void heldFireChargesAChargedBoltWhoseDamageGrowsWithChargeAndPullsItemsAndRefillsIn()
	{
		aim(20.5D, -90F, 0F);
		ItemStack stack = hold(beam("chargebeam"));
		BEAM.setMaxMissiles(stack, 5);
		tick(1);
		EntityItem item = new EntityItem(world, -3.5D, 5D, 20.5D, new ItemStack(Items.field_151055_y));
		world.func_72838_d(item);
		EntityMissileRefill refill = new EntityMissileRefill(world, -3.5D, 4.5D, 20.5D);
		world.func_72838_d(refill);
		// The fire key code depends on ClientSettings.beamSwap; holding that key down charges the
		// beam.
		int fire = ClientSettings.beamSwap ? -100 : -99;
		KeyBinding.func_74510_a(fire, true);
		tick(50);
		assertEquals(40, MC3DataPlayer.get(player).charge);
		// The stick, spawned at x -3.5, has been pulled past x -1 toward the player.
		assertTrue(item.field_70165_t > -1D);
		// The refill was pulled in and taken.
		assertEquals(5, BEAM.getMissiles(stack));
		
		EntityZombie zombie = zombie(5, 0);
		KeyBinding.func_74510_a(fire, false);
		tick(1);
		EntityChargedPowerShot shot = spawned(EntityChargedPowerShot.class).get(0);
		// The expected charge is 0.453125 + 40/64 = 1.078125, so the zombie keeps 20 - 8 ×
		// 1.078125 = 11.375 health.
		float charge = 0.453125F + 40F / 64F;
		assertEquals(charge, shot.chargeAmount, 1E-6F);
		tick(5);
		assertEquals(20F - 8F * charge, zombie.func_110143_aJ(), 1E-4F);
	}
	
	@Test
	public void beamPacketSwitchesOnlyToAnUpgradedTypeAndFallsBackToPower()
	{
		// Switching needs the upgrade. Plasma is refused before applyUpgrade and kept after it,
		// and once the upgrade is removed the next tick sets the type back to power.
		ItemStack stack = hold(beam());
		Main.network.sendToServer(new BeamPacket("plasma"));
		assertSame(Beams.power, BEAM.getBeamType(stack));
		BEAM.applyUpgrade(stack, "plasma", player);
		Main.network.sendToServer(new BeamPacket("plasma"));
		assertSame(Beams.plasma, BEAM.getBeamType(stack));
		BEAM.removeUpgrade(stack, "plasma", player);
		tick(1);
		assertSame(Beams.power, BEAM.getBeamType(stack));
	}
	
	@Test
	public void missilePacketFiresACostedMissileWhoseBlastBreaksBlocksOnlyWithMobGriefing()
	{
		aim(40.5D, -90F, 0F);
		ItemStack stack = hold(beam());
		BEAM.setMaxMissiles(stack, 5);
		BEAM.setMissiles(stack, 1);
		int y = (int)(player.field_70163_u + player.func_70047_e());
		world.func_147465_d(6, y, 40, Blocks.field_150348_b, 0, 3);
		// With mobGriefing off, an explosion packet is still sent but the stone stays. The second
		// packet, sent at 0 missiles, spawns no second missile.
		world.func_82736_K().func_82769_a("mobGriefing", "false");
		Main.network.sendToServer(new MissileFirePacket());
		assertEquals(1, spawned(EntityMissile.class).size());
		assertEquals(0, BEAM.getMissiles(stack));
		Main.network.sendToServer(new MissileFirePacket());
		assertEquals(1, spawned(EntityMissile.class).size());
		SimpleNetworkWrapper.DELIVERED.clear();
		tick(5);
		assertTrue(spawned(EntityMissile.class).isEmpty());
		assertTrue(sent(ExplosionPacket.class) > 0);
		assertSame(Blocks.field_150348_b, world.func_147439_a(6, y, 40));
		
		world.func_82736_K().func_82769_a("mobGriefing", "true");
		// In creative mode an ice missile fires with 0 missiles and none are taken. With
		// mobGriefing on, its blast removes the stone.
		player.field_71075_bZ.field_75098_d = true;
		BEAM.applyUpgrade(stack, "icemissile", player);
		Main.network.sendToServer(new MissileFirePacket());
		player.field_71075_bZ.field_75098_d = false;
		assertEquals(0, BEAM.getMissiles(stack));
		assertEquals(1, spawned(EntityIceMissile.class).size());
		tick(5);
		assertSame(Blocks.field_150350_a, world.func_147439_a(6, y, 40));
	}
	
	@Test
	public void lockTurnsThePlayerAndHomesMissilesUntilReleased()
	{
		aim(60.5D, 0F, 0F);
		ItemStack stack = hold(beam());
		BEAM.setMaxMissiles(stack, 5);
		BEAM.setMissiles(stack, 5);
		EntityZombie zombie = zombie(2, 40);
		tick(1);
		// The lock packet carries the client's copy of the zombie, and the server's lock resolves
		// to its own zombie.
		Main.network.sendToServer(new LockPacket(new LockOn((EntityZombie)onClient(zombie), (byte)0)));
		assertSame(zombie, MC3DataPlayer.get(player).lock.entity.get());
		Main.network.sendToServer(new MissileFirePacket());
		tick(25);
		// After 25 ticks the player has been turned toward the locked zombie, to a yaw near -2.9,
		// and the zombie has been hurt with the mc3.beam source.
		assertEquals(-2.9F, player.field_70177_z, 0.5F);
		assertEquals("mc3.beam", HURT.get(zombie).field_76373_n);
		
		// A block lock at 3, 4, 70 replaces the entity lock, and a null packet clears the lock.
		Main.network.sendToServer(new LockPacket(new LockOn(3, 4, 70, (byte)0)));
		assertTrue(MC3DataPlayer.get(player).lock.isBlock && MC3DataPlayer.get(player).lock.bZ == 70);
		Main.network.sendToServer(new LockPacket(null));
		assertNull(MC3DataPlayer.get(player).lock);
	}
	
	@Test
	public void theContinuousComboCostsTheSameMissilesOnTheServerAsOnItsClient()
	{
		aim(80.5D, -90F, 0F);
		ItemStack stack = beam("chargebeam", "missile", "plasma", "flamethrower");
		BEAM.setMaxMissiles(stack, 20);
		BEAM.setMissiles(stack, 14);
		BEAM.setBeamType(stack, Beams.plasma);
		hold(stack);
		SimpleNetworkWrapper.DELIVERED.clear();
		KeyBinding fire = mc.field_71474_y.field_74313_G;
		key(fire, true);
		tick(55);
		press(KeyBindingsMetroid.missile, 1);
		// 10 when the combo fires, then a quarter for each later flame, on both sides together, until both show 0.
		for(int i = 0; i < 40; i++, tick(1))
			assertEquals(BEAM.getMissiles(player.func_70694_bm()), BEAM.getMissiles(mc.field_71439_g.func_70694_bm()));
		key(fire, false);
		tick(30);
		assertEquals(0, BEAM.getMissiles(player.func_70694_bm()));
		// The 14 missiles pay for the 10 of the combo and for 16 quarter costs; 17 ComboFirePacket
		// sends are expected in all.
		assertEquals(17, sent(ComboFirePacket.class));
		
		// A countdown given up takes nothing, and leaves nothing due for the next combo.
		BEAM.setMissiles(player.func_70694_bm(), 20);
		key(fire, true);
		tick(55);
		press(KeyBindingsMetroid.missile, 1);
		ItemStack held = player.func_70694_bm();
		hold(null);
		tick(10);
		key(fire, false);
		hold(held);
		tick(1);
		assertEquals(20, BEAM.getMissiles(held));
		// Going from 20 to 9 uses 11 missiles for this combo, with nothing added from the
		// countdown given up above.
		combo(12);
		assertEquals(9, BEAM.getMissiles(player.func_70694_bm()));
		hold(null);
	}
}
