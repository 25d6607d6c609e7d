package cylatec;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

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
import cylatec.init.MC3Items;
import cylatec.networking.server.BeamFirePacket;
import cylatec.networking.server.ClientDataPacket;
import cylatec.networking.server.ComboFirePacket;
import cylatec.networking.server.ComboPreFirePacket;
import cylatec.networking.server.HyperPacket;
import cylatec.networking.server.MissileFirePacket;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Issue 5: bombs, power bombs, charge combos, hypermode and the other projectiles. */
@RunWith(HostRunner.class)
public class BombTest
{
	static IntegratedServer server;
	static EntityPlayerMP player;
	static World world;
	static IBeam BEAM;
	static final Map<Entity, DamageSource> HURT = new HashMap<Entity, DamageSource>();
	
	@BeforeClass
	public static void start()
	{
		server = HostRunner.start();
		player = (EntityPlayerMP)server.func_71203_ab().field_72404_b.get(0);
		world = player.field_70170_p;
		BEAM = (IBeam)MC3Items.beam;
		MinecraftForge.EVENT_BUS.register(new BombTest());
	}
	
	@SubscribeEvent
	public void onHurt(LivingHurtEvent event)
	{
		HURT.put(event.entityLiving, event.source);
	}
	
	/** Clears the world's entities and puts the player at z, looking along yaw and pitch. */
	static void aim(double z, float yaw, float pitch)
	{
		HURT.clear();
		for (Object o : world.field_72996_f)
			if (o != player)
				((Entity)o).func_70106_y();
		player.field_71135_a.func_147364_a(0.5D, 4D, z, yaw, pitch);
		HostRunner.tick(server, 1);
	}
	
	static ItemStack hold(String... upgrades)
	{
		ItemStack stack = new ItemStack(MC3Items.beam);
		for (String upgrade : upgrades)
			BEAM.applyUpgrade(stack, upgrade, player);
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack);
		Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack.func_77946_l());
		return stack;
	}
	
	/** Dresses the player in the powered PED suit, its chest piece with two energy tanks and the morph ball. */
	static ItemStack suit()
	{
		Item[] pieces = {MC3Items.pedSuitBoots, MC3Items.pedSuitLeggings, MC3Items.pedSuitChestplate, MC3Items.pedSuitHelmet};
		for (int i = 0; i < 4; i++)
			player.field_71071_by.field_70460_b[i] = new ItemStack(pieces[i]);
		ItemStack chest = player.field_71071_by.field_70460_b[2];
		MetroidArmor armor = (MetroidArmor)pieces[2];
		armor.setEnergyTanks(chest, 2);
		armor.setEnergy(chest, 250F);
		armor.applyUpgrade(chest, "morphball", player);
		return chest;
	}
	
	static EntityZombie zombie(double dx, double dz)
	{
		EntityZombie zombie = new EntityZombie(world);
		zombie.func_70080_a(player.field_70165_t + dx, player.field_70163_u, player.field_70161_v + dz, 0F, 0F);
		world.func_72838_d(zombie);
		return zombie;
	}
	
	static <T extends Entity> List<T> spawned(Class<T> type)
	{
		List<T> list = new ArrayList<T>();
		for (Object o : world.field_72996_f)
			if (o.getClass() == type && !((Entity)o).field_70128_L)
				list.add(type.cast(o));
		return list;
	}
	
	@Test
	public void morphBallDropsBombsAndPowerBombsThatBlastAroundAndSpareTheThrower()
	{
		aim(200.5D, -90F, 0F);
		suit();
		ItemStack stack = hold("bombs", "powerbomb");
		MC3DataPlayer.get(player).morph = true;
		HostRunner.tick(server, 1);
		assertTrue(MC3DataPlayer.get(player).morph);
		EntityZombie zombie = zombie(0, 1);
		world.func_147465_d(1, 4, 200, MC3Blocks.damageable, 1, 3);
		Main.network.sendToServer(new BeamFirePacket());
		assertEquals(1, spawned(EntityBomb.class).size());
		HostRunner.tick(server, EntityBomb.FUSE + 1);
		assertEquals("mc3.bomb", HURT.get(zombie).field_76373_n);
		assertSame(Blocks.field_150350_a, world.func_147439_a(1, 4, 200));
		assertFalse(HURT.containsKey(player));
		
		BEAM.setMaxPowerBombs(stack, 2);
		BEAM.setPowerBombs(stack, 1);
		EntityZombie far = zombie(4, 0);
		world.func_147465_d(3, 5, 200, Blocks.field_150348_b, 0, 3);
		Main.network.sendToServer(new MissileFirePacket());
		Main.network.sendToServer(new MissileFirePacket());
		assertEquals(1, spawned(EntityPowerBomb.class).size());
		assertEquals(0, BEAM.getPowerBombs(stack));
		HostRunner.tick(server, 81);
		assertTrue(spawned(EntityPowerBomb.class).isEmpty());
		assertTrue(far.func_110143_aJ() < far.func_110138_aP());
		assertSame(Blocks.field_150350_a, world.func_147439_a(3, 5, 200));
		assertFalse(HURT.containsKey(player));
		player.field_71075_bZ.field_75098_d = true;
		Main.network.sendToServer(new MissileFirePacket());
		player.field_71075_bZ.field_75098_d = false;
		assertEquals(1, spawned(EntityPowerBomb.class).size());
		MC3DataPlayer.get(player).morph = false;
	}
	
	@Test
	public void chargeCombosFireTheirProjectilesForTheirMissiles()
	{
		aim(300.5D, -90F, 0F);
		ItemStack stack = hold("plasma", "flamethrower", "light", "sunburst", "dark", "darkburst", "annihilator", "sonicboom");
		BEAM.setMaxMissiles(stack, 50);
		BEAM.setMissiles(stack, 1);
		BEAM.setBeamType(stack, Beams.plasma);
		int y = (int)(player.field_70163_u + player.func_70047_e());
		world.func_147465_d(6, y, 300, Blocks.field_150432_aD, 0, 3);
		EntityZombie zombie = zombie(3, 0);
		Main.network.sendToServer(new ComboPreFirePacket());
		for (int i = 0; i < 5; i++)
			Main.network.sendToServer(new ComboFirePacket());
		assertEquals(4, spawned(EntityFlamethrower.class).size());
		assertEquals(0, BEAM.getMissiles(stack));
		HostRunner.tick(server, 5);
		assertTrue(zombie.func_70027_ad());
		assertSame(Blocks.field_150355_j, world.func_147439_a(6, y, 300));
		
		aim(320.5D, -90F, 0F);
		BEAM.setMissiles(stack, 10);
		BEAM.setBeamType(stack, Beams.light);
		zombie = zombie(3, 1);
		Main.network.sendToServer(new ClientDataPacket((byte)40));
		Main.network.sendToServer(new MissileFirePacket());
		assertEquals(1, spawned(EntitySunBurst.class).size());
		assertEquals(0, BEAM.getMissiles(stack));
		Main.network.sendToServer(new MissileFirePacket());
		assertEquals(1, spawned(EntitySunBurst.class).size());
		HostRunner.tick(server, 10);
		assertEquals("inFire", HURT.get(zombie).field_76373_n);
		
		aim(340.5D, -90F, 30F);
		BEAM.setMissiles(stack, 10);
		BEAM.setBeamType(stack, Beams.dark);
		Main.network.sendToServer(new ComboFirePacket());
		EntityDarkBurst burst = spawned(EntityDarkBurst.class).get(0);
		HostRunner.tick(server, 10);
		zombie = zombie(burst.field_70165_t - player.field_70165_t, 0);
		HostRunner.tick(server, 20);
		assertFalse(spawned(EntityFallingBlock.class).isEmpty());
		assertEquals("mc3.darkburst", HURT.get(zombie).field_76373_n);
		HostRunner.tick(server, 120);
		assertTrue(spawned(EntityFallingBlock.class).isEmpty());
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
		Main.network.sendToServer(new ComboFirePacket());
		assertEquals(0, BEAM.getMissiles(stack));
		HostRunner.tick(server, 3);
		assertNotNull(HURT.get(zombie));
	}
	
	@Test
	public void hypermodeFiresPhazonUntilItRunsOutVentsAfterItsPhaseAndCorruptionOverloadKills()
	{
		aim(400.5D, -90F, 0F);
		ItemStack chest = suit();
		ItemStack stack = hold("hypermissile");
		BEAM.setMaxMissiles(stack, 5);
		BEAM.setMissiles(stack, 5);
		MC3DataPlayer data = MC3DataPlayer.get(player);
		Main.network.sendToServer(new HyperPacket());
		assertSame(HyperType.PED, data.getHyperType());
		assertEquals(1F, data.phazon, 0F);
		assertEquals(150F, ((MetroidArmor)chest.func_77973_b()).getEnergy(chest), 1E-3F);
		HostRunner.tick(server, 1);
		assertTrue(BEAM.getHyper(stack));
		Main.network.sendToServer(new BeamFirePacket());
		assertEquals(1, spawned(EntityPhazonBeam.class).size());
		assertEquals(0.96F, data.phazon, 1E-6F);
		Main.network.sendToServer(new MissileFirePacket());
		assertEquals(1, spawned(EntityHyperMissile.class).size());
		assertEquals(4, BEAM.getMissiles(stack));
		data.phazon = 0.02F;
		Main.network.sendToServer(new BeamFirePacket());
		HostRunner.tick(server, 1);
		assertSame(HyperType.NONE, data.getHyperType());
		
		((MetroidArmor)chest.func_77973_b()).setEnergy(chest, 250F);
		Main.network.sendToServer(new HyperPacket());
		player.chatMessages.clear();
		HostRunner.tick(server, 501);
		assertSame(HyperType.NONE, data.getHyperType());
		assertEquals(0F, data.phazon, 0F);
		assertTrue(player.chatMessages.toString().contains("msg.vent"));
		
		MC3DataPlayer.phazonDamage(player, 1F, 0F);
		assertSame(HyperType.CORRUPT, data.getHyperType());
		player.field_71075_bZ.field_75098_d = true;
		HostRunner.tick(server, 110);
		assertTrue(data.phazon > 1F);
		assertTrue(player.func_70089_S());
		player.field_71075_bZ.field_75098_d = false;
		HostRunner.tick(server, 1);
		assertFalse(player.func_70089_S());
		player = server.func_71203_ab().func_72368_a(player, 0, false);
		world = player.field_70170_p;
		
		// Taking the PED suit off in the corrupt phase kills too.
		suit();
		MC3DataPlayer.phazonDamage(player, 1F, 0F);
		player.field_71071_by.field_70460_b[2] = null;
		HostRunner.tick(server, 1);
		assertFalse(player.func_70089_S());
		player = server.func_71203_ab().func_72368_a(player, 0, false);
		world = player.field_70170_p;
	}
	
	@Test
	public void fireBoltIgnitesFocusBoltClearsItsChunkColumnAndTheronianBlastGrowsPastItsThrower()
	{
		aim(500.5D, -90F, 0F);
		ItemStack stack = hold("plasma");
		BEAM.setBeamType(stack, Beams.plasma);
		EntityZombie zombie = zombie(4, 0);
		Main.network.sendToServer(new BeamFirePacket());
		EntityFireBolt bolt = spawned(EntityFireBolt.class).get(0);
		bolt.field_70146_Z.setSeed(4985L);
		HostRunner.tick(server, 5);
		assertEquals("mc3.EntityFireBolt", EntityList.func_75621_b(bolt));
		assertTrue(zombie.func_70027_ad());
		
		EntityZombie inColumn = zombie(20, 0);
		EntityFocusBolt focus = new EntityFocusBolt(world, 20.5D, 8D, 500.5D);
		focus.field_70181_x = -1D;
		world.func_72838_d(focus);
		HostRunner.tick(server, 1);
		assertTrue(Minecraft.func_71410_x().field_71441_e.func_73045_a(focus.func_145782_y()) instanceof EntityFocusBolt);
		HostRunner.tick(server, 5);
		assertTrue(world.func_147437_c(20, 0, 500) && world.func_147437_c(31, 3, 511));
		assertFalse(world.func_147437_c(32, 3, 511));
		assertTrue(inColumn.field_70128_L);
		
		zombie = zombie(5, 5);
		world.func_72838_d(new EntityTheronianBomb(world, player, player.field_70165_t, player.field_70163_u, player.field_70161_v));
		HostRunner.tick(server, 2);
		assertEquals(zombie.func_110138_aP(), zombie.func_110143_aJ(), 0F);
		HostRunner.tick(server, 5);
		assertTrue(zombie.field_70128_L || zombie.func_110143_aJ() < zombie.func_110138_aP());
		assertFalse(HURT.containsKey(player));
	}
}
