/*
 * Checks the mod's dimensions from the server side: ore and cave generation in Aether and Dark
 * Aether, landing and the portals between them, environment damage, mobs turning dark, and the
 * hazard rating. home() starts each test in dimension 0. count() tallies one block type in a
 * square of chunks, and onGround() spawns a mob at the height given for a column. walk() moves the
 * client player and waits for the server player to change dimension, so portal travel is driven
 * the way the client would drive it.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import cylatec.entity.mob.dark.DarkZombie;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Fluids;
import cylatec.utils.Util;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** World generation, Aether and Dark Aether, environment damage, dark conversion and hazards. */
@RunWith(HostRunner.class)
public class WorldTest
{
	@Before
	public void home()
	{
		if(player.field_71093_bK != 0)
			travel(0);
	}
	
	private static int count(World world, int cx, int cz, int size, Block block, int maxY)
	{
		// Scans a size by size square of chunks from chunk (cx, cz), below maxY. For example,
		// count(w, 20, 20, 2, b, 64) checks x and z from 320 to 351 and y from 0 to 63, which is
		// 65,536 blocks.
		int n = 0;
		for(int x = cx * 16; x < (cx + size) * 16; x++)
			for(int z = cz * 16; z < (cz + size) * 16; z++)
				for(int y = 0; y < maxY; y++)
					if(world.func_147439_a(x, y, z) == block)
						n++;
		return n;
	}
	
	private static <T extends EntityLivingBase> T onGround(T entity, World world, double x, double z)
	{
		// Callers pass .5 coordinates, which puts the mob in the middle of a block column.
		entity.func_70012_b(x, world.func_72825_h(MathHelper.func_76128_c(x), MathHelper.func_76128_c(z)), z, 0F, 0F);
		world.func_72838_d(entity);
		return entity;
	}
	
	@Test
	public void generationPlacesOresPhazonSafeZonesAndCarvesCaves()
	{
		WorldServer aether = server.func_71218_a(Settings.aetherdim);
		WorldServer dark = server.func_71218_a(Settings.darkaetherdim);
		// Aether is a surface world (as the overworld, whose stand-in is flat dirt): it gets the ores.
		assertTrue(count(aether, 20, 20, 2, MC3Blocks.chozoore, 64) + count(aether, 20, 20, 2, MC3Blocks.bendeziumore, 64) > 0);
		// Dark Aether holds no chozo ore but does hold phazon, and crystal bases appear in a
		// 4-chunk square searched up to y 256.
		assertEquals(0, count(dark, 20, 20, 2, MC3Blocks.chozoore, 64));
		assertTrue(count(dark, 20, 20, 2, MC3Blocks.phazon, 64) > 0);
		assertTrue(count(dark, 20, 20, 4, MC3Blocks.crystalbase, 256) > 0);
		// Caves below 24 fill with the biome's lava: flowing lava in Aether, liquid phazon in Dark Aether.
		assertTrue(count(aether, 20, 20, 6, Blocks.field_150356_k, 24) > 0);
		assertTrue(count(dark, 20, 20, 6, MC3Fluids.phazonLiquid, 24) > 0);
	}
	
	@Test
	public void teleportersLandOnSafeGroundAndThePortalsLeadBack()
	{
		travel(Settings.aetherdim);
		World aether = player.field_70170_p;
		int x = MathHelper.func_76128_c(player.field_70165_t), y = MathHelper.func_76128_c(player.field_70163_u), z = MathHelper.func_76128_c(player.field_70161_v);
		assertEquals(Settings.aetherdim, player.field_71093_bK);
		// Arrival must put a solid block under the player's feet and leave two free blocks at feet
		// and head height.
		assertTrue(aether.func_147439_a(x, y - 1, z).func_149688_o().func_76220_a());
		assertTrue(aether.func_147437_c(x, y, z) && aether.func_147437_c(x, y + 1, z));
		
		// An open portal ahead: walking into it leads to Dark Aether, beside a portal on a portal aura.
		for(int k = 1; k <= 2; k++)
		{
			// Clears a two-block corridor toward -z over stone and puts the dark portal at z - 2
			// with values 1 and 3, so walking in -z reaches it.
			aether.func_147449_b(x, y - 1, z - k, Blocks.field_150348_b);
			aether.func_147468_f(x, y, z - k);
			aether.func_147468_f(x, y + 1, z - k);
		}
		aether.func_147465_d(x, y, z - 2, MC3Blocks.darkportal, 1, 3);
		walk(-1, Settings.darkaetherdim);
		World dark = player.field_70170_p;
		// The portal is expected one block in -z from where the player lands (pz is z - 1), with
		// the aura under it and the landing column open.
		int px = MathHelper.func_76128_c(player.field_70165_t), py = MathHelper.func_76128_c(player.field_70163_u), pz = MathHelper.func_76128_c(player.field_70161_v) - 1;
		assertSame(MC3Blocks.darkportal, dark.func_147439_a(px, py, pz));
		assertSame(MC3Blocks.portalaura, dark.func_147439_a(px, py - 1, pz));
		assertTrue(dark.func_147437_c(px, py, pz + 1) && dark.func_147437_c(px, py + 1, pz + 1));
		
		// Back through that portal, to the Aether portal the player came by.
		tick(15);
		// Fifteen ticks pass, then the portal block is given 1 and 3 again before walking back.
		// The player must come out at x, z - 1, next to the Aether portal at z - 2.
		dark.func_72921_c(px, py, pz, 1, 3);
		walk(-1, Settings.aetherdim);
		assertEquals(x, MathHelper.func_76128_c(player.field_70165_t));
		assertEquals(z - 1, MathHelper.func_76128_c(player.field_70161_v));
	}
	
	/** The player walks along z (on its client) until it reaches the dimension. */
	private static void walk(int dz, int dimension)
	{
		EntityPlayer walker = mc.field_71439_g;
		double startZ = walker.field_70161_v;
		// At most 8 half-block steps (4 blocks in all), stopping as soon as the server player's
		// dimension matches. Each step is measured from startZ rather than from the last position.
		for(int step = 1; step <= 8 && player.field_71093_bK != dimension; step++)
		{
			walker.func_70107_b(walker.field_70165_t, walker.field_70163_u, startZ + dz * step * 0.5D);
			tick(1);
		}
		assertEquals(dimension, player.field_71093_bK);
		tick(1);
	}
	
	@Test
	public void darkAndHotDimensionsHurtOnlyTheUnprotected()
	{
		WorldServer dark = server.func_71218_a(Settings.darkaetherdim);
		// The two zombies stand 10 blocks apart. A light aura two blocks above the sheltered one
		// must keep its health unchanged over five ticks while the exposed one loses health. The
		// first two ticks pass before the starting health is read.
		EntityZombie exposed = onGround(new EntityZombie(dark), dark, 200.5D, 200.5D);
		EntityZombie sheltered = onGround(new EntityZombie(dark), dark, 210.5D, 200.5D);
		dark.func_147449_b(210, (int)sheltered.field_70163_u + 2, 200, MC3Blocks.lightaura);
		tick(2);
		float exposedHealth = exposed.func_110143_aJ(), shelteredHealth = sheltered.func_110143_aJ();
		tick(5);
		assertTrue(exposed.func_110143_aJ() < exposedHealth);
		assertEquals(shelteredHealth, sheltered.func_110143_aJ(), 0F);
		
		// In dimension -1, the varia suit at 100 energy must keep the player's health unchanged
		// while a zombie 4 blocks away loses health.
		travel(-1);
		WorldServer nether = (WorldServer)player.field_70170_p;
		EntityZombie burnt = onGround(new EntityZombie(nether), nether, player.field_70165_t + 4, player.field_70161_v);
		wear(player, 100F, suit("varia"));
		tick(2);
		float health = player.func_110143_aJ(), zombieHealth = burnt.func_110143_aJ();
		tick(5);
		assertTrue(burnt.func_110143_aJ() < zombieHealth);
		assertEquals(health, player.func_110143_aJ(), 0F);
		for(int i = 0; i < 4; i++)
			player.field_71071_by.field_70460_b[i] = null;
		// The suit's fire resistance lapses.
		tick(30);
	}
	
	@Test
	public void lightDimensionMobsTurnDark()
	{
		WorldServer aether = server.func_71218_a(Settings.aetherdim);
		List<EntityZombie> zombies = new ArrayList<EntityZombie>();
		for(int i = 0; i < 40; i++)
			zombies.add(onGround(new EntityZombie(aether), aether, 300.5D + i % 8, 300.5D + i / 8));
		tick(300);
		int dark = 0;
		for(Object o : aether.field_72996_f)
			if(o instanceof DarkZombie)
				dark++;
		int gone = 0;
		for(EntityZombie zombie : zombies)
			if(zombie.field_70128_L)
				gone++;
		assertTrue(dark > 0);
		assertEquals(dark, gone);
	}
	
	@Test
	public void hazardRatingRisesNearLavaFireAndPhazon()
	{
		World world = player.field_70170_p;
		int x = MathHelper.func_76128_c(player.field_70165_t), y = MathHelper.func_76128_c(player.field_70121_D.field_72338_b), z = MathHelper.func_76128_c(player.field_70161_v);
		// With nothing nearby the rating is 0. Lava 3 blocks away gives a value between 0 and 1,
		// phazon 1 block away raises it, and fire at the lava's distance gives the same value as
		// the lava did.
		assertEquals(0F, Util.getMaxDanger(player, 0, 3, 1), 0F);
		world.func_147449_b(x + 3, y, z, Blocks.field_150353_l);
		float lava = Util.getMaxDanger(player, 0, 3, 1);
		assertTrue(lava > 0F && lava < 1F);
		world.func_147449_b(x + 1, y, z, MC3Fluids.phazonLiquid);
		assertTrue(Util.getMaxDanger(player, 0, 3, 1) > lava);
		// The phazon is removed before the fire check so only the fire counts, and the fire is
		// removed at the end.
		world.func_147468_f(x + 1, y, z);
		world.func_147449_b(x + 3, y, z, Blocks.field_150480_ab);
		assertEquals(lava, Util.getMaxDanger(player, 0, 3, 1), 0F);
		world.func_147468_f(x + 3, y, z);
	}
}
