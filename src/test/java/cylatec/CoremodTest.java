/*
 * Exercises the coremod's patched game behaviour on the shared host player: armor energy and hyper
 * modes absorbing damage, grapple-point movement, water drag for a suit wearer, silent test
 * damage, re-wrapped imitation tile updates, stance checks and Galacticraft thermal padding. All
 * tests share one world and player, so each test starts from a fresh player and removes the
 * blocks, locks and modes it set.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.data.LockOn;
import cylatec.api.item.IMetroidArmor;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.networking.client.HurtPacket;
import cylatec.networking.client.ImitationUpdateTileEntityPacket;

import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.DamageSource;

import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The coremod: the patched game methods and the hooks they call. */
@RunWith(HostRunner.class)
public class CoremodTest
{
	@Before
	public void reset()
	{
		// Reassigns the shared player after fresh() empties its inventory and heals it, so each
		// test starts from that state.
		player = fresh();
	}
	
	private static void hit(float damage)
	{
		// Zeroes field_70172_ad before every hit, as the zombie test does before its second hit,
		// so back-to-back hits in one test are handled alike.
		player.field_70172_ad = 0;
		player.func_70097_a(DamageSource.field_76377_j, damage);
	}
	
	@Test
	public void suitEnergyPaysForDamageUntilItRunsOut()
	{
		// Index 1 of the worn array is the chestplate, the piece that carries the 30 energy.
		ItemStack chest = wear(player, 30F, suit("ped"))[1];
		hit(4F);
		// Worked case: 4 damage against 30 energy leaves health at 20 and energy at 10, so each
		// point cost 5 energy. The next 4-damage hit finds only 10 energy, enough for 2 points,
		// and the other 2 come off health, 20 to 18.
		assertEquals(20F, player.func_110143_aJ(), 0F);
		assertEquals(10F, ((IMetroidArmor)MC3Items.pedSuitChestplate).getEnergy(chest), 0.001F);
		hit(4F);
		assertEquals(18F, player.func_110143_aJ(), 0.001F);
		
		((IMetroidArmor)MC3Items.pedSuitChestplate).setEnergy(chest, 100F);
		// With energy refilled to 100, PED mode takes no health, while CORRUPT takes none but adds
		// 0.2 phazon for the hit.
		MC3DataPlayer data = MC3DataPlayer.get(player);
		data.setHyperType(HyperType.PED);
		hit(4F);
		assertEquals(18F, player.func_110143_aJ(), 0.001F);
		data.setHyperType(HyperType.CORRUPT);
		float phazon = data.phazon;
		hit(4F);
		assertEquals(18F, player.func_110143_aJ(), 0.001F);
		assertEquals(phazon + 0.2F, data.phazon, 0.001F);
		// Resets the hyper type so later tests do not run in a hyper mode.
		data.setHyperType(HyperType.NONE);
	}
	
	@Test
	public void aGrapplingPlayersMovementFollowsTheRope()
	{
		final double y = player.field_70163_u;
		// Without a lock, one movement step must not raise the player.
		player.func_70612_e(0F, 0F);
		assertTrue(player.field_70163_u <= y);
		
		// A grapple point 20 blocks straight above, locked on, is expected to lift the player 2
		// units in a single movement step.
		int bx = (int)Math.floor(player.field_70165_t), by = (int)Math.floor(y) + 20, bz = (int)Math.floor(player.field_70161_v);
		world.func_147449_b(bx, by, bz, MC3Blocks.grapplepoint);
		MC3DataPlayer.get(player).lock = new LockOn(bx, by, bz, (byte)0);
		player.func_70612_e(0F, 0F);
		// The lock and the block are removed before the assertion, so a failure does not leave
		// them behind for later tests.
		MC3DataPlayer.get(player).lock = null;
		world.func_147468_f(bx, by, bz);
		assertEquals(y + 2, player.field_70163_u, 0.01D);
	}
	
	private static double walkInWater()
	{
		// Floods the player's foot block, zeroes motion and marks it on the ground, then takes one
		// forward step and measures the distance covered along z.
		int x = (int)Math.floor(player.field_70165_t), y = (int)Math.floor(player.field_70163_u), z = (int)Math.floor(player.field_70161_v);
		world.func_147449_b(x, y, z, Blocks.field_150355_j);
		double z0 = player.field_70161_v;
		player.field_70159_w = player.field_70181_x = player.field_70179_y = 0D;
		player.field_70122_E = true;
		player.field_70171_ac = player.func_70072_I();
		player.func_70612_e(0F, 1F);
		// The water is removed and the player is set back to the block centre, so a second call
		// starts from the same place.
		world.func_147449_b(x, y, z, Blocks.field_150350_a);
		double moved = Math.abs(player.field_70161_v - z0);
		player.func_70107_b(x + 0.5D, y, z + 0.5D);
		return moved;
	}
	
	@Test
	public void aSuitWearerIgnoresWaterAndTestDamageHurtsSilently()
	{
		double slowed = walkInWater();
		wear(player, 50F, suit("ped"));
		// The suit wearer must cover more than twice the unsuited distance in the same water.
		assertTrue(walkInWater() > slowed * 2);
		
		EntityZombie zombie = zombie(3, 0);
		// The tick before clearing lets the zombie's spawn traffic go out, so the count below
		// covers only the hurt.
		tick(1);
		SimpleNetworkWrapper.DELIVERED.clear();
		world.sounds.clear();
		zombie.func_70097_a(MC3EntityHelper.sourceTest, 2F);
		tick(1);
		// Test damage sends exactly one HurtPacket and plays no sound, yet the client zombie still
		// shows field_70737_aN above zero. Ordinary damage afterwards does make a sound.
		assertEquals(1, sent(HurtPacket.class));
		assertTrue(world.sounds.isEmpty());
		assertTrue(((EntityZombie)onClient(zombie)).field_70737_aN > 0);
		zombie.field_70172_ad = 0;
		zombie.func_70097_a(DamageSource.field_76377_j, 2F);
		assertFalse(world.sounds.isEmpty());
	}
	
	@Test
	public void imitationTileUpdatesAreRewrappedAndStanceNoLongerKicks()
	{
		int x = (int)player.field_70165_t + 2, y = (int)player.field_70163_u, z = (int)player.field_70161_v;
		world.func_147449_b(x, y, z, MC3Blocks.imitation);
		SimpleNetworkWrapper.DELIVERED.clear();
		S35PacketUpdateTileEntity update = new S35PacketUpdateTileEntity(x, y, z, 1, new NBTTagCompound());
		player.field_71135_a.func_147359_a(update);
		tick(1);
		// The tile update for the imitation block is kept off the player's connection, and one
		// ImitationUpdateTileEntityPacket goes out in its place.
		assertFalse(player.field_71135_a.sentPackets.contains(update));
		assertEquals(1, sent(ImitationUpdateTileEntityPacket.class));
		world.func_147449_b(x, y, z, Blocks.field_150350_a);
		
		EntityPlayerMP ball = server.loginPlayer("Ball");
		// A second player reports y and y + 0.05 and must stay in the player list. It is logged
		// out so later tests see only the usual player.
		ball.field_71135_a.func_147347_a(ball.field_70163_u, ball.field_70163_u + 0.05D);
		assertTrue(server.func_71203_ab().field_72404_b.contains(ball));
		server.func_71203_ab().logout(ball);
	}
	
	@Test
	public void variaCountsAsGalacticraftThermalPadding()
	{
		GCPlayerHandler handler = new GCPlayerHandler();
		// With thermalLevelMod 2 and no suit, the handler gives thermalLevel 1. Wearing Varia
		// brings it to 0.
		handler.thermalLevelMod = 2F;
		handler.onPlayerUpdate(player);
		assertEquals(1, handler.thermalLevel);
		wear(player, 50F, suit("varia"));
		handler.onPlayerUpdate(player);
		assertEquals(0, handler.thermalLevel);
	}
}
