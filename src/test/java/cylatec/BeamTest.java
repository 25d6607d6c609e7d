package cylatec;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.data.Beams;
import cylatec.api.data.LockOn;
import cylatec.api.item.IBeam;
import cylatec.client.ClientSettings;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.ice.EntityIceMissile;
import cylatec.entity.projectile.power.EntityChargedPowerShot;
import cylatec.entity.projectile.power.EntityPowerShot;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.networking.client.ExplosionPacket;
import cylatec.networking.server.BeamFirePacket;
import cylatec.networking.server.BeamPacket;
import cylatec.networking.server.LockPacket;
import cylatec.networking.server.MissileFirePacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Issue 4: the beam weapon's shots, charge, switching, missiles and lock-on. */
@RunWith(HostRunner.class)
public class BeamTest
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
		MinecraftForge.EVENT_BUS.register(new BeamTest());
	}
	
	@SubscribeEvent
	public void onHurt(LivingHurtEvent event)
	{
		HURT.put(event.entityLiving, event.source);
	}
	
	/** Puts the player at z, looking along yaw and pitch, and ticks once so the client follows. */
	static void aim(double z, float yaw, float pitch)
	{
		HURT.clear();
		for (Object o : world.field_72996_f)
			if (o != player)
				((Entity)o).func_70106_y();
		player.field_71135_a.func_147364_a(0.5D, 4D, z, yaw, pitch);
		HostRunner.tick(server, 1);
	}
	
	/** A beam with the given upgrades in the player's hand, on the server and its client. */
	static ItemStack hold(String... upgrades)
	{
		ItemStack stack = new ItemStack(MC3Items.beam);
		for (String upgrade : upgrades)
			BEAM.applyUpgrade(stack, upgrade, player);
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack);
		Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, stack.func_77946_l());
		return stack;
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
	
	static boolean delivered(Class<?> type)
	{
		for (IMessage message : SimpleNetworkWrapper.DELIVERED)
			if (type.isInstance(message))
				return true;
		return false;
	}
	
	@Test
	public void boltFliesFromTheEyesHurtsTheFirstMobOrDamageableBlockAndDiesAtItsLifetime()
	{
		aim(0.5D, -90F, 0F);
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
		Main.network.sendToServer(new BeamFirePacket());
		assertTrue(spawned(EntityPowerShot.class).isEmpty());
		
		hold();
		EntityZombie first = zombie(4, 0), second = zombie(6, 0);
		Main.network.sendToServer(new BeamFirePacket());
		EntityPowerShot shot = spawned(EntityPowerShot.class).get(0);
		assertEquals(player.field_70163_u + player.func_70047_e() - 0.1D, shot.field_70163_u, 1E-6D);
		assertEquals(1D, shot.field_70159_w, 0.05D);
		HostRunner.tick(server, 5);
		assertEquals("mc3.beam", HURT.get(first).field_76373_n);
		assertEquals(18F, first.func_110143_aJ(), 0F);
		assertFalse(HURT.containsKey(second));
		assertTrue(shot.field_70128_L);
		
		int y = (int)(player.field_70163_u + player.func_70047_e());
		world.func_147465_d(3, y, 0, MC3Blocks.damageable, 0, 3);
		Main.network.sendToServer(new BeamFirePacket());
		HostRunner.tick(server, 5);
		assertSame(Blocks.field_150350_a, world.func_147439_a(3, y, 0));
		
		aim(0.5D, 0F, -90F);
		Main.network.sendToServer(new BeamFirePacket());
		shot = spawned(EntityPowerShot.class).get(0);
		HostRunner.tick(server, shot.lifetime() - 1);
		assertFalse(shot.field_70128_L);
		HostRunner.tick(server, 2);
		assertTrue(shot.field_70128_L);
	}
	
	@Test
	public void heldFireChargesAChargedBoltWhoseDamageGrowsWithChargeAndPullsItemsIn()
	{
		aim(20.5D, -90F, 0F);
		hold("chargebeam");
		EntityItem item = new EntityItem(world, -3.5D, 5D, 20.5D, new ItemStack(Items.field_151055_y));
		world.func_72838_d(item);
		int fire = ClientSettings.beamSwap ? -100 : -99;
		KeyBinding.func_74510_a(fire, true);
		HostRunner.tick(server, 50);
		assertEquals(40, MC3DataPlayer.get(player).charge);
		assertTrue(item.field_70165_t > -1D);
		
		EntityZombie zombie = zombie(5, 0);
		KeyBinding.func_74510_a(fire, false);
		HostRunner.tick(server, 1);
		EntityChargedPowerShot shot = spawned(EntityChargedPowerShot.class).get(0);
		float charge = 0.453125F + 40F / 64F;
		assertEquals(charge, shot.chargeAmount, 1E-6F);
		HostRunner.tick(server, 5);
		assertEquals(20F - 8F * charge, zombie.func_110143_aJ(), 1E-4F);
	}
	
	@Test
	public void beamPacketSwitchesOnlyToAnUpgradedTypeAndFallsBackToPower()
	{
		ItemStack stack = hold();
		Main.network.sendToServer(new BeamPacket("plasma"));
		assertSame(Beams.power, BEAM.getBeamType(stack));
		BEAM.applyUpgrade(stack, "plasma", player);
		Main.network.sendToServer(new BeamPacket("plasma"));
		assertSame(Beams.plasma, BEAM.getBeamType(stack));
		BEAM.removeUpgrade(stack, "plasma", player);
		HostRunner.tick(server, 1);
		assertSame(Beams.power, BEAM.getBeamType(stack));
	}
	
	@Test
	public void missilePacketFiresACostedMissileWhoseBlastBreaksBlocksOnlyWithMobGriefing()
	{
		aim(40.5D, -90F, 0F);
		ItemStack stack = hold();
		BEAM.setMaxMissiles(stack, 5);
		BEAM.setMissiles(stack, 1);
		int y = (int)(player.field_70163_u + player.func_70047_e());
		world.func_147465_d(6, y, 40, Blocks.field_150348_b, 0, 3);
		world.func_82736_K().func_82769_a("mobGriefing", "false");
		Main.network.sendToServer(new MissileFirePacket());
		assertEquals(1, spawned(EntityMissile.class).size());
		assertEquals(0, BEAM.getMissiles(stack));
		Main.network.sendToServer(new MissileFirePacket());
		assertEquals(1, spawned(EntityMissile.class).size());
		SimpleNetworkWrapper.DELIVERED.clear();
		HostRunner.tick(server, 5);
		assertTrue(spawned(EntityMissile.class).isEmpty());
		assertTrue(delivered(ExplosionPacket.class));
		assertSame(Blocks.field_150348_b, world.func_147439_a(6, y, 40));
		
		world.func_82736_K().func_82769_a("mobGriefing", "true");
		player.field_71075_bZ.field_75098_d = true;
		BEAM.applyUpgrade(stack, "icemissile", player);
		Main.network.sendToServer(new MissileFirePacket());
		player.field_71075_bZ.field_75098_d = false;
		assertEquals(0, BEAM.getMissiles(stack));
		assertEquals(1, spawned(EntityIceMissile.class).size());
		HostRunner.tick(server, 5);
		assertSame(Blocks.field_150350_a, world.func_147439_a(6, y, 40));
	}
	
	@Test
	public void lockTurnsThePlayerAndHomesMissilesUntilReleased()
	{
		aim(60.5D, 0F, 0F);
		ItemStack stack = hold();
		BEAM.setMaxMissiles(stack, 5);
		BEAM.setMissiles(stack, 5);
		EntityZombie zombie = zombie(2, 40);
		HostRunner.tick(server, 1);
		Main.network.sendToServer(new LockPacket(new LockOn((EntityZombie)Minecraft.func_71410_x().field_71441_e.func_73045_a(zombie.func_145782_y()), (byte)0)));
		assertSame(zombie, MC3DataPlayer.get(player).lock.entity.get());
		Main.network.sendToServer(new MissileFirePacket());
		HostRunner.tick(server, 25);
		assertEquals(-2.9F, player.field_70177_z, 0.5F);
		assertEquals("mc3.beam", HURT.get(zombie).field_76373_n);
		
		Main.network.sendToServer(new LockPacket(new LockOn(3, 4, 70, (byte)0)));
		assertTrue(MC3DataPlayer.get(player).lock.isBlock && MC3DataPlayer.get(player).lock.bZ == 70);
		Main.network.sendToServer(new LockPacket(null));
		assertNull(MC3DataPlayer.get(player).lock);
	}
}
