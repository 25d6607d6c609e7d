/*
 * Spawns the mod's mobs near the runner's player and checks their behaviour on the server and the
 * client. The Tallon metroid latches on and drains health, and only the mod's shots hurt it. Each
 * fission metroid type takes damage from just one beam. Cacatac, puffer and dark pig zombie,
 * hatched from an item, keep their type through sync and NBT, get their renderers and, for the
 * puffer, produce gas particles. face and shoot aim the player before a projectile is spawned, and
 * clearMobs empties the world before each test.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import java.util.function.Supplier;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.MC3CommandPass;
import cylatec.client.particle.EntityFXPufferGas;
import cylatec.client.renderers.entity.mob.RenderCacatac;
import cylatec.client.renderers.entity.mob.RenderMetroid;
import cylatec.client.renderers.entity.mob.RenderPuffer;
import cylatec.client.renderers.entity.mob.dark.RenderDarkZombie;
import cylatec.entity.mob.EntityCacatac;
import cylatec.entity.mob.EntityPuffer;
import cylatec.entity.mob.dark.DarkPigZombie;
import cylatec.entity.mob.metroid.tallon.EntityBeamMetroid;
import cylatec.entity.mob.metroid.tallon.EntityTallonMetroid;
import cylatec.entity.projectile.EntityFireBolt;
import cylatec.entity.projectile.EntityMissile;
import cylatec.entity.projectile.annihilator.EntitySonicBoom;
import cylatec.entity.projectile.ice.EntityIceMissile;
import cylatec.entity.projectile.power.EntityChargedPowerShot;
import cylatec.entity.projectile.power.EntityPowerShot;
import cylatec.networking.client.ParticlePacket;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The mobs: metroids, fission metroids, cacatac, puffer and the dark mobs. */
@RunWith(HostRunner.class)
public class MobTest
{
	@Before
	public void clearMobs()
	{
		clearEntities();
		tick(1);
	}
	
	/** Turns the player to look at the middle of the target, as before a shot. */
	private static void face(Entity target)
	{
		// dy aims at half the target's height above its feet, measured from the player's eyes.
		double dx = target.field_70165_t - player.field_70165_t, dz = target.field_70161_v - player.field_70161_v;
		double dy = target.field_70163_u + target.field_70131_O / 2 - player.field_70163_u - player.func_70047_e();
		// Yaw is atan2(-dx, dz) in degrees: a target due west (dx = -1, dz = 0) gives 90, and one
		// due south gives 0. Pitch is negative when the target is above the eyes.
		player.field_70177_z = player.field_70759_as = (float)Math.toDegrees(Math.atan2(-dx, dz));
		player.field_70125_A = (float)-Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
	}
	
	/** Faces the target, then fires the shot made after it, and lets it fly. */
	private static void shoot(Entity target, Supplier<Entity> shot, int ticks)
	{
		face(target);
		// The supplier is only called after face has turned the player.
		world.func_72838_d(shot.get());
		tick(ticks);
	}
	
	@Test
	public void metroidLatchesOnDrainsAndOnlyTheModsWeaponsHurtIt()
	{
		EntityTallonMetroid metroid = spawn(new EntityTallonMetroid(world), 4, 2, 0);
		tick(40);
		assertSame(player, metroid.func_70638_az());
		assertSame(player, metroid.getAttachedEntity());
		float health = player.func_110143_aJ();
		tick(4);
		// The drain costs 5 health per 20 ticks, so four ticks cost 4 × 5 / 20 = 1.
		assertEquals(health - 4 * 5F / 20F, player.func_110143_aJ(), 1E-4F);
		
		// A punch and 10 fall damage must leave the metroid at exactly 200.
		player.func_71059_n(metroid);
		metroid.func_70097_a(DamageSource.field_76379_h, 10F);
		assertEquals(200F, metroid.func_110143_aJ(), 0F);
		shoot(metroid, () -> new EntityChargedPowerShot(world, player, 1F), 1);
		assertTrue(metroid.func_110143_aJ() < 200F);
		// The charged shot knocks the metroid off, and it has not latched on again 10 ticks later.
		assertNull(metroid.getAttachedEntity());
		tick(10);
		assertNull(metroid.getAttachedEntity());
		
		// The metroid is frozen for 100 ticks before the missile, which must kill it within 10
		// ticks.
		MC3CommandPass.instance.freeze(metroid, 100);
		shoot(metroid, () -> new EntityMissile(world, player), 10);
		assertFalse(metroid.func_70089_S());
	}
	
	@Test
	public void eachFissionMetroidIsHurtOnlyByItsOwnBeam()
	{
		String[] names = {"power", "wave", "ice", "plasma"};
		for(int type = 0; type < 4; type++)
		{
			EntityBeamMetroid metroid = spawn(new EntityBeamMetroid(world), 4, 1, 0);
			// Types 0 to 3 follow the order of names: power, wave, ice, plasma. One tick lets the
			// type reach the client copy, whose name, texture and renderer must all match it.
			metroid.setMetroidType(type);
			MC3CommandPass.instance.freeze(metroid, 200);
			tick(1);
			EntityBeamMetroid client = (EntityBeamMetroid)onClient(metroid);
			assertEquals(type, client.getMetroidType());
			assertTrue(client.func_70005_c_().contains("." + names[type] + "."));
			assertTrue(client.getTex().func_110623_a().endsWith("fission_metroid_" + names[type] + ".png"));
			assertTrue(RenderManager.field_78727_a.func_78713_a(client) instanceof RenderMetroid);
			NBTTagCompound tag = new NBTTagCompound();
			metroid.func_70039_c(tag);
			// The type also survives a write to a tag and a rebuild through EntityList.
			assertEquals(type, ((EntityBeamMetroid)EntityList.func_75615_a(tag, world)).getMetroidType());
			
			shoot(metroid, () -> new EntityPowerShot(world, player), 6);
			// Health is reset to 200 after each check. The power shot hurts only type 0, the fire
			// bolt made with 4 only type 3, and the ice missile only type 2, so type 1 is hurt by
			// none of the three.
			assertEquals(type == 0, metroid.func_110143_aJ() < 200F);
			metroid.func_70606_j(200F);
			shoot(metroid, () -> new EntityFireBolt(world, player, (byte)4), 6);
			assertEquals(type == 3, metroid.func_110143_aJ() < 200F);
			metroid.func_70606_j(200F);
			shoot(metroid, () -> new EntityIceMissile(world, player), 10);
			assertEquals(type == 2, metroid.func_110143_aJ() < 200F);
			metroid.func_70106_y();
		}
	}
	
	private static EntityLiving hatch(Class<? extends Entity> cls)
	{
		// Looks up the id registered for cls and checks that it maps back. It then uses an item
		// stack with that id as its damage on the block below the player, three blocks east.
		int id = (Integer)EntityList.field_75624_e.get(cls);
		assertTrue(EntityList.field_75627_a.containsKey(id));
		int x = (int)Math.floor(player.field_70165_t) + 3, y = (int)Math.floor(player.field_70163_u) - 1, z = (int)Math.floor(player.field_70161_v);
		new ItemStack(Items.field_151063_bx, 1, id).func_77943_a(player, world, x, y, z, 1, 0.5F, 1F, 0.5F);
		EntityLiving spawned = null;
		// Scans loaded entities for an exact class match, so subclasses are skipped and the last
		// match wins. The result is null if nothing spawned.
		for(Object o : world.field_72996_f)
			if(o.getClass() == cls)
				spawned = (EntityLiving)o;
		tick(1);
		return spawned;
	}
	
	@Test
	public void cacatacPufferAndDarkMobsHatchKeepTheirTypeAndAreDrawn()
	{
		EntityCacatac cacatac = (EntityCacatac)hatch(EntityCacatac.class);
		cacatac.setCacatacType(2);
		tick(1);
		// Type 2, set on the server, reaches the client copy after one tick.
		assertEquals(2, ((EntityCacatac)onClient(cacatac)).getCacatacType());
		assertTrue(RenderManager.field_78727_a.func_78713_a(onClient(cacatac)) instanceof RenderCacatac);
		NBTTagCompound tag = new NBTTagCompound();
		cacatac.func_70039_c(tag);
		assertEquals(2, ((EntityCacatac)EntityList.func_75615_a(tag, world)).getCacatacType());
		
		// Delivered packets and added particles are cleared so the checks below see only what
		// happens from here on.
		SimpleNetworkWrapper.DELIVERED.clear();
		mc.field_71452_i.added.clear();
		EntityPuffer puffer = (EntityPuffer)hatch(EntityPuffer.class);
		puffer.setPufferType(3);
		tag = new NBTTagCompound();
		puffer.func_70039_c(tag);
		assertEquals(3, ((EntityPuffer)EntityList.func_75615_a(tag, world)).getPufferType());
		assertTrue(RenderManager.field_78727_a.func_78713_a(onClient(puffer)) instanceof RenderPuffer);
		tick(20);
		boolean gas = false;
		for(EntityFX fx : mc.field_71452_i.added)
			gas |= fx instanceof EntityFXPufferGas;
		assertTrue(sent(ParticlePacket.class) > 0 && gas);
		
		DarkPigZombie dark = (DarkPigZombie)hatch(DarkPigZombie.class);
		assertTrue(RenderManager.field_78727_a.func_78713_a(onClient(dark)) instanceof RenderDarkZombie);
		// The default dark mob list names the registered dark mobs: the sonic boom hits them 1.5 times as hard.
		EntitySonicBoom boom = new EntitySonicBoom(world, player);
		assertEquals(1.5F * boom.beamDamage(puffer), boom.beamDamage(dark), 0.001F);
	}
}
