/*
 * Drives bombs, power bombs, charge combos, hypermode, phazon and several projectiles through a
 * live world, one behaviour per test. Each test aims at its own band of z (the first argument to
 * aim matches the z of the blocks it places) so that blasts stay clear of other tests' blocks. A
 * test sends the server packets a key press would send, advances ticks, then checks spawned
 * entities, HURT records, ammo counts and blocks. BEAM reads and sets ammo and beam type on held
 * stacks, and ped() gives tests a powered suit.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import cylatec.api.data.Beams;
import cylatec.api.item.IBeam;
import cylatec.armor.MetroidArmor;
import cylatec.entity.item.EntityFallingBlock;
import cylatec.entity.projectile.EntityFireBolt;
import cylatec.entity.projectile.EntityFocusBolt;
import cylatec.entity.projectile.bomb.EntityBomb;
import cylatec.entity.projectile.bomb.EntityPowerBomb;
import cylatec.entity.projectile.bomb.EntityTheronianBomb;
import cylatec.entity.projectile.dark.EntityDarkBurst;
import cylatec.entity.projectile.hyper.EntityHyperMissile;
import cylatec.entity.projectile.hyper.EntityPhazonBeam;
import cylatec.entity.projectile.light.EntitySunBurst;
import cylatec.entity.projectile.plasma.EntityFlamethrower;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Fluids;
import cylatec.init.MC3Items;
import cylatec.networking.server.BeamFirePacket;
import cylatec.networking.server.ClientDataPacket;
import cylatec.networking.server.ComboFirePacket;
import cylatec.networking.server.ComboPreFirePacket;
import cylatec.networking.server.HyperPacket;
import cylatec.networking.server.MissileFirePacket;
import cylatec.tileentity.TileEntityDoor;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Issue 5: bombs, power bombs, charge combos, hypermode and the other projectiles. */
@RunWith(HostRunner.class)
public class BombTest
{
	/**
	 * Set once in start and shared by every test in the class.
	 */
	static IBeam BEAM;
	
	@BeforeClass
	public static void start()
	{
		// The cast fails the whole class with a ClassCastException if the beam item does not
		// implement IBeam.
		BEAM = (IBeam)MC3Items.beam;
	}
	
	/** Dresses the player in the powered PED suit, its chest piece with two energy tanks and the morph ball. */
	static ItemStack ped()
	{
		// Index 1 of the array wear returns is the chest piece. It is worn with 0 energy, and the
		// next lines set the tanks before filling it to 250.
		ItemStack chest = wear(player, 0F, suit("ped"))[1];
		MetroidArmor armor = (MetroidArmor)chest.func_77973_b();
		armor.setEnergyTanks(chest, 2);
		armor.setEnergy(chest, 250F);
		// The morph ball upgrade lets the morph flag the tests set survive a tick.
		armor.applyUpgrade(chest, "morphball", player);
		return chest;
	}
	
	@Test
	public void morphBallDropsBombsAndPowerBombsThatBlastAroundAndSpareTheThrower()
	{
		aim(200.5D, -90F, 0F);
		ped();
		ItemStack stack = hold(beam("bombs", "powerbomb"));
		// The flag is written straight into the player data. The assertion after one tick checks
		// that the tick keeps it with the upgrade worn.
		MC3DataPlayer.get(player).morph = true;
		tick(1);
		assertTrue(MC3DataPlayer.get(player).morph);
		EntityZombie zombie = zombie(0, 1);
		// This damageable block next to the bomb must be gone once the fuse runs out.
		world.func_147465_d(1, 4, 200, MC3Blocks.damageable, 1, 3);
		// In morph ball the fire packet drops a bomb rather than a shot, and exactly one bomb must
		// exist.
		Main.network.sendToServer(new BeamFirePacket());
		assertEquals(1, spawned(EntityBomb.class).size());
		// One tick past the fuse makes sure the bomb has gone off before the checks.
		tick(EntityBomb.FUSE + 1);
		assertEquals("mc3.bomb", HURT.get(zombie).field_76373_n);
		assertSame(Blocks.field_150350_a, world.func_147439_a(1, 4, 200));
		// The thrower stands on the bomb but must not be in HURT.
		assertFalse(HURT.containsKey(player));
		
		BEAM.setMaxPowerBombs(stack, 2);
		BEAM.setPowerBombs(stack, 1);
		EntityZombie far = zombie(4, 0);
		world.func_147465_d(3, 5, 200, Blocks.field_150348_b, 0, 3);
		// Two packets against a count of one. The asserts pin that only one power bomb spawns and
		// that the count stops at zero rather than going below.
		Main.network.sendToServer(new MissileFirePacket());
		Main.network.sendToServer(new MissileFirePacket());
		assertEquals(1, spawned(EntityPowerBomb.class).size());
		assertEquals(0, BEAM.getPowerBombs(stack));
		// After 81 ticks the power bomb is gone. Its blast has reached the zombie 4 blocks away
		// and the block placed at (3,5,200).
		tick(81);
		assertTrue(spawned(EntityPowerBomb.class).isEmpty());
		assertTrue(far.func_110143_aJ() < far.func_110138_aP());
		assertSame(Blocks.field_150350_a, world.func_147439_a(3, 5, 200));
		assertFalse(HURT.containsKey(player));
		// Creative mode is on only around this one packet. With the count already at zero it still
		// spawns a bomb. The flag is turned off at once so later steps run in survival.
		player.field_71075_bZ.field_75098_d = true;
		Main.network.sendToServer(new MissileFirePacket());
		player.field_71075_bZ.field_75098_d = false;
		assertEquals(1, spawned(EntityPowerBomb.class).size());
		// The morph flag lives in player data that outlasts the test, so it is cleared here.
		MC3DataPlayer.get(player).morph = false;
	}
	
	@Test
	public void aPowerBombDoorOpensToAPowerBombAndNotToTheSuperMissile()
	{
		aim(600.5D, -90F, 0F);
		ped();
		ItemStack stack = hold(beam("chargebeam", "missile", "supermissile", "bombs", "powerbomb"));
		BEAM.setMaxMissiles(stack, 10);
		BEAM.setMissiles(stack, 10);
		use(new ItemStack(MC3Blocks.door, 1, 6), 6, 3, 600);
		use(new ItemStack(MC3Blocks.door, 1, 6), 6, 4, 600);
		hold(stack);
		combo(15);
		// The combo spends all 10 missiles, yet the door tile stays shut: super missile damage
		// must not open this door type.
		assertEquals(0, BEAM.getMissiles(stack));
		assertFalse(((TileEntityDoor)world.func_147438_o(6, 5, 600)).open);
		
		BEAM.setMaxPowerBombs(stack, 1);
		BEAM.setPowerBombs(stack, 1);
		MC3DataPlayer.get(player).morph = true;
		Main.network.sendToServer(new MissileFirePacket());
		// A power bomb laid in morph ball opens the same door within 70 ticks.
		tick(70);
		assertTrue(((TileEntityDoor)world.func_147438_o(6, 5, 600)).open);
		MC3DataPlayer.get(player).morph = false;
	}
	
	@Test
	public void chargeCombosFireTheirProjectilesForTheirMissiles()
	{
		aim(300.5D, -90F, 0F);
		ItemStack stack = hold(beam("plasma", "flamethrower", "light", "sunburst", "dark", "darkburst", "annihilator", "sonicboom"));
		BEAM.setMaxMissiles(stack, 50);
		BEAM.setMissiles(stack, 1);
		BEAM.setBeamType(stack, Beams.plasma);
		// Eye height, so the block placed 6 ahead sits in the flame's path and must be turned into
		// another block.
		int y = (int)(player.field_70163_u + player.func_70047_e());
		world.func_147465_d(6, y, 300, Blocks.field_150432_aD, 0, 3);
		EntityZombie zombie = zombie(3, 0);
		Main.network.sendToServer(new ComboPreFirePacket());
		// One pre-fire and five fire packets, against one missile, yield four flame entities and
		// spend the missile.
		for (int i = 0; i < 5; i++)
			Main.network.sendToServer(new ComboFirePacket());
		assertEquals(4, spawned(EntityFlamethrower.class).size());
		assertEquals(0, BEAM.getMissiles(stack));
		tick(5);
		assertTrue(zombie.func_70027_ad());
		assertSame(Blocks.field_150355_j, world.func_147439_a(6, y, 300));
		
		aim(320.5D, -90F, 0F);
		BEAM.setMissiles(stack, 10);
		BEAM.setBeamType(stack, Beams.light);
		zombie = zombie(3, 1);
		Main.network.sendToServer(new ClientDataPacket((byte)40));
		// The light combo takes all 10 missiles at once. The second packet therefore finds none
		// and no second sun burst appears.
		Main.network.sendToServer(new MissileFirePacket());
		assertEquals(1, spawned(EntitySunBurst.class).size());
		assertEquals(0, BEAM.getMissiles(stack));
		Main.network.sendToServer(new MissileFirePacket());
		assertEquals(1, spawned(EntitySunBurst.class).size());
		tick(10);
		assertEquals("inFire", HURT.get(zombie).field_76373_n);
		
		// Pitched 30 down so the dark burst heads into the ground and lifts blocks.
		aim(340.5D, -90F, 30F);
		BEAM.setMissiles(stack, 10);
		BEAM.setBeamType(stack, Beams.dark);
		Main.network.sendToServer(new ComboFirePacket());
		EntityDarkBurst burst = spawned(EntityDarkBurst.class).get(0);
		tick(10);
		// The zombie is placed at the burst's x offset after 10 ticks, so it stands where the
		// burst is.
		zombie = zombie(burst.field_70165_t - player.field_70165_t, 0);
		tick(20);
		assertFalse(spawned(EntityFallingBlock.class).isEmpty());
		assertEquals("mc3.darkburst", HURT.get(zombie).field_76373_n);
		tick(120);
		assertTrue(spawned(EntityFallingBlock.class).isEmpty());
		// Once every falling block has landed, at least one spot in this 13×13×8 box around the
		// burst must be filled again.
		int placed = 0;
		for (int x = -6; x <= 6; x++) for (int z = 334; z <= 346; z++) for (int dy = 4; dy < 12; dy++)
			if (!world.func_147437_c(x, dy, z))
				placed++;
		assertTrue(placed > 0);
		
		aim(360.5D, -90F, 0F);
		BEAM.setMissiles(stack, 10);
		BEAM.setBeamType(stack, Beams.annihilator);
		world.func_147465_d(30, y, 360, Blocks.field_150348_b, 0, 3);
		zombie = zombie(27, 2);
		// The annihilator combo also spends all 10 missiles. It hurts the zombie 27 blocks out
		// within 3 ticks.
		Main.network.sendToServer(new ComboFirePacket());
		assertEquals(0, BEAM.getMissiles(stack));
		tick(3);
		assertNotNull(HURT.get(zombie));
	}
	
	@Test
	public void hypermodeFiresPhazonUntilItRunsOutVentsAfterItsPhaseAndCorruptionOverloadKills()
	{
		aim(400.5D, -90F, 0F);
		ItemStack chest = ped();
		ItemStack stack = hold(beam("hypermissile"));
		BEAM.setMaxMissiles(stack, 5);
		BEAM.setMissiles(stack, 5);
		MC3DataPlayer data = MC3DataPlayer.get(player);
		// Entering hypermode costs 100 of the chest's 250 energy and fills phazon to 1.
		Main.network.sendToServer(new HyperPacket());
		assertSame(HyperType.PED, data.getHyperType());
		assertEquals(1F, data.phazon, 0F);
		assertEquals(150F, ((MetroidArmor)chest.func_77973_b()).getEnergy(chest), 1E-3F);
		tick(1);
		assertTrue(BEAM.getHyper(stack));
		Main.network.sendToServer(new BeamFirePacket());
		assertEquals(1, spawned(EntityPhazonBeam.class).size());
		// Each phazon shot costs 0.04, so 1 becomes 0.96.
		assertEquals(0.96F, data.phazon, 1E-6F);
		Main.network.sendToServer(new MissileFirePacket());
		assertEquals(1, spawned(EntityHyperMissile.class).size());
		assertEquals(4, BEAM.getMissiles(stack));
		// 0.02 is below one shot's cost. The next shot ends hypermode, and phazon drops to 0 on
		// both the server data and the data of mc's player.
		data.phazon = 0.02F;
		Main.network.sendToServer(new BeamFirePacket());
		tick(1);
		assertSame(HyperType.NONE, data.getHyperType());
		assertEquals(0F, data.phazon, 0F);
		assertEquals(0F, MC3DataPlayer.get(mc.field_71439_g).phazon, 0F);
		
		((MetroidArmor)chest.func_77973_b()).setEnergy(chest, 250F);
		Main.network.sendToServer(new HyperPacket());
		player.chatMessages.clear();
		// With no shots fired, hypermode ends by itself within 501 ticks and sends the vent
		// message.
		tick(501);
		assertSame(HyperType.NONE, data.getHyperType());
		assertEquals(0F, data.phazon, 0F);
		assertTrue(player.chatMessages.toString().contains("msg.vent"));
		
		MC3DataPlayer.phazonDamage(player, 1F, 0F);
		assertSame(HyperType.CORRUPT, data.getHyperType());
		// In creative, phazon climbs past 1 for 110 ticks without killing. One survival tick
		// afterwards is fatal.
		player.field_71075_bZ.field_75098_d = true;
		tick(110);
		assertTrue(data.phazon > 1F);
		assertTrue(player.func_70089_S());
		player.field_71075_bZ.field_75098_d = false;
		tick(1);
		assertFalse(player.func_70089_S());
		// The dead player is replaced through the server's player list, so the shared player and
		// world must point at the new ones.
		player = server.func_71203_ab().func_72368_a(player, 0, false);
		world = player.field_70170_p;
		
		// Taking the PED suit off in the corrupt phase kills too.
		ped();
		MC3DataPlayer.phazonDamage(player, 1F, 0F);
		// Armour slot 2, the slot these tests treat as the chest piece, is emptied while corrupt.
		player.field_71071_by.field_70460_b[2] = null;
		tick(1);
		assertFalse(player.func_70089_S());
		player = server.func_71203_ab().func_72368_a(player, 0, false);
		world = player.field_70170_p;
	}
	
	@Test
	public void phazonCorruptsAPEDSuitAndTheLiquidHurtsOthers()
	{
		fresh();
		aim(450.5D, -90F, 0F);
		// Two blocks of liquid at the player's spot, so the player is inside it on the next tick.
		world.func_147449_b(0, 4, 450, MC3Fluids.phazonLiquid);
		world.func_147449_b(0, 5, 450, MC3Fluids.phazonLiquid);
		tick(1);
		assertEquals("mc3.phazon", HURT.get(player).field_76373_n);
		assertTrue(player.func_110143_aJ() < 20F);
		MC3DataPlayer data = MC3DataPlayer.get(player);
		assertSame(HyperType.NONE, data.getHyperType());
		
		ped();
		HURT.clear();
		tick(1);
		// With the PED suit on, the same liquid corrupts instead of hurting, on both sides.
		assertSame(HyperType.CORRUPT, data.getHyperType());
		assertSame(HyperType.CORRUPT, MC3DataPlayer.get(mc.field_71439_g).getHyperType());
		assertFalse(HURT.containsKey(player));
		float phazon = data.phazon;
		assertTrue(phazon >= 1F);
		tick(1);
		// Phazon must grow by more than 0.005 per tick; the extra 1E-4 absorbs float error.
		assertTrue(data.phazon > phazon + 0.005F + 1E-4F);
		tick(100);
		assertFalse(player.func_70089_S());
		// Any liquid, including liquid that has flowed, is removed from a 17×17×5 box, so the
		// respawned player and later tests do not touch it.
		for(int y = 3; y < 8; y++)
			for(int x = -8; x <= 8; x++)
				for(int z = 442; z <= 458; z++)
					if(world.func_147439_a(x, y, z) == MC3Fluids.phazonLiquid)
						world.func_147468_f(x, y, z);
		player = server.func_71203_ab().func_72368_a(player, 0, false);
		world = player.field_70170_p;
		
		// Walking on solid phazon does the same.
		fresh();
		aim(470.5D, -90F, 0F);
		for(int x = 0; x < 6; x++)
			world.func_147449_b(x, 3, 470, MC3Blocks.phazon);
		data = MC3DataPlayer.get(player);
		ped();
		// The player is pushed along the row of six solid phazon blocks.
		player.field_70159_w = 0.4D;
		tick(5);
		assertSame(HyperType.CORRUPT, data.getHyperType());
		// Hyper type and phazon are reset by hand because they stay on the player data.
		data.setHyperType(HyperType.NONE);
		data.phazon = 0F;
		fresh();
	}
	
	@Test
	public void fireBoltIgnitesFocusBoltClearsItsChunkColumnAndTheronianBlastGrowsPastItsThrower()
	{
		aim(500.5D, -90F, 0F);
		ItemStack stack = hold(beam("plasma"));
		BEAM.setBeamType(stack, Beams.plasma);
		EntityZombie zombie = zombie(4, 0);
		Main.network.sendToServer(new BeamFirePacket());
		EntityFireBolt bolt = spawned(EntityFireBolt.class).get(0);
		// Seeding the bolt's random makes its hit and ignition repeat on every run.
		bolt.field_70146_Z.setSeed(4985L);
		tick(5);
		assertEquals("mc3.EntityFireBolt", EntityList.func_75621_b(bolt));
		assertTrue(zombie.func_70027_ad());
		
		EntityZombie inColumn = zombie(20, 0), lastRow = zombie(31, 11);
		// Dropped straight down at x 20, z 500. These lie in the chunk spanning x 16–31 and z
		// 496–511, so (31,3,511) is its far corner. x 32 belongs to the next chunk and must stay.
		EntityFocusBolt focus = new EntityFocusBolt(world, 20.5D, 8D, 500.5D);
		focus.field_70181_x = -1D;
		world.func_72838_d(focus);
		tick(1);
		assertTrue(onClient(focus) instanceof EntityFocusBolt);
		tick(5);
		assertTrue(world.func_147437_c(20, 0, 500) && world.func_147437_c(31, 3, 511));
		assertFalse(world.func_147437_c(32, 3, 511));
		// zombie(31, 11) stands at z 511, in the last row of the column, and dies like the one at
		// its centre.
		assertTrue(inColumn.field_70128_L && lastRow.field_70128_L);
		
		zombie = zombie(5, 5);
		world.func_72838_d(new EntityTheronianBomb(world, player, player.field_70165_t, player.field_70163_u, player.field_70161_v));
		tick(2);
		// Two ticks in, the blast has not yet grown to the zombie 5 blocks out, so its health is
		// still full.
		assertEquals(zombie.func_110138_aP(), zombie.func_110143_aJ(), 0F);
		tick(5);
		assertTrue(zombie.field_70128_L || zombie.func_110143_aJ() < zombie.func_110138_aP());
		assertFalse(HURT.containsKey(player));
	}
}
