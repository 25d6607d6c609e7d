/*
 * Checks the mod's groundwork against a running host. launch() must start a separate run that
 * writes its config files, entity data must survive save and load and be copied on respawn, and
 * each tick must sync server data to the client. A login must send the server settings and get the
 * client config back, and freezing must pin an entity. The tests share the static player and world
 * from HostRunner, so the respawn test swaps in the new player for the tests that follow. Packet
 * tests clear SimpleNetworkWrapper.DELIVERED before acting, so sent() counts only what that action
 * produced.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import java.io.File;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.MC3CommandPass;
import cylatec.client.ClientSettings;
import cylatec.networking.client.DataSyncPacket;
import cylatec.networking.client.SelfSyncPacket;
import cylatec.networking.server.ClientConfigPacket;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The build-and-start issue: the start, entity data, sync, the login handshake and freezing. */
@RunWith(HostRunner.class)
public class SpineTest
{
	@Test
	public void startCommandRunsTheHostAndWritesTheConfig() throws Exception
	{
		File dir = new File("target/start-run");
		// The run must end with 0 and write both mc3.cfg and mc3_client.cfg under its config
		// folder.
		assertEquals(0, launch(dir));
		assertTrue(new File(dir, "config/mc3.cfg").isFile());
		assertTrue(new File(dir, "config/mc3_client.cfg").isFile());
	}
	
	@Test
	public void entityDataIsAttachedSavedAndCopiedOnRespawn()
	{
		EntityZombie zombie = zombie(3, 0);
		// A darkRes value set on a zombie must come back after the zombie is written to a tag and
		// read into a fresh one, which shows the data is saved with the entity.
		MC3Data.get(zombie).darkRes = 7;
		NBTTagCompound tag = new NBTTagCompound();
		zombie.func_70109_d(tag);
		EntityZombie loaded = new EntityZombie(world);
		loaded.func_70020_e(tag);
		assertEquals(7, MC3Data.get(loaded).darkRes);
		
		MC3DataPlayer data = MC3DataPlayer.get(player);
		data.setEntry("inventory.suits.power", true);
		// After death and respawn, log entries are copied to the new player but frozen resets to
		// 0. Two ticks later the client has the entry too.
		data.frozen = 30;
		player.func_70097_a(DamageSource.field_76380_i, 1000F);
		EntityPlayerMP respawned = server.func_71203_ab().func_72368_a(player, 0, false);
		MC3DataPlayer copy = MC3DataPlayer.get(respawned);
		assertTrue(copy.getEntry("inventory.suits.power"));
		assertEquals(0, copy.frozen);
		tick(2);
		assertTrue(MC3DataPlayer.get(mc.field_71439_g).getEntry("inventory.suits.power"));
		// The shared player and world are replaced with the respawned ones, or later tests would
		// act on the dead player.
		player = respawned;
		world = player.field_70170_p;
	}
	
	@Test
	public void serverDataReachesTheClientEveryTick()
	{
		EntityZombie zombie = zombie(3, 0);
		MC3DataPlayer.get(player).phazon = 0.75F;
		MC3DataPlayer.get(player).hasShip = true;
		MC3Data.get(zombie).darkRes = 50;
		// Within two ticks the player's own data must arrive by SelfSyncPacket and other entities'
		// data by DataSyncPacket, with the client's values matching the server's.
		SimpleNetworkWrapper.DELIVERED.clear();
		tick(2);
		
		assertTrue(sent(SelfSyncPacket.class) > 0);
		assertTrue(sent(DataSyncPacket.class) > 0);
		MC3DataPlayer client = MC3DataPlayer.get(mc.field_71439_g);
		assertEquals(0.75F, client.phazon, 0F);
		assertTrue(client.hasShip);
		EntityZombie clientZombie = (EntityZombie)onClient(zombie);
		assertEquals(MC3Data.get(zombie).darkRes, MC3Data.get(clientZombie).darkRes);
	}
	
	@Test
	public void loginSendsServerSettingsAndGetsTheClientConfigBack()
	{
		// The world value maxenergy of 20 and a Settings.radarR of 48 must reach ClientSettings
		// after the login event and one tick. The log entry must reach the client's logbook nested
		// as inventory, then beams, then power, split at the dots.
		world.func_82736_K().func_82769_a("maxenergy", "20");
		Settings.radarR = 48;
		MC3DataPlayer.get(player).setEntry("inventory.beams.power", true);
		SimpleNetworkWrapper.DELIVERED.clear();
		FMLCommonHandler.instance().firePlayerLoggedIn(player);
		tick(1);
		
		assertEquals(20, ClientSettings.maxenergy);
		assertEquals(48, ClientSettings.radarRconf);
		assertTrue(MC3DataPlayer.get(mc.field_71439_g).logbook.func_74775_l("inventory").func_74775_l("beams").func_74767_n("power"));
		assertTrue(sent(ClientConfigPacket.class) > 0);
	}
	
	@Test
	public void freezeHoldsAnEntityAndOnlyForcedFreezeShortensIt()
	{
		EntityZombie zombie = zombie(3, 0);
		tick(1);
		// A shorter freeze does not replace a longer one: 40 and then 20 leaves 40. Ten ticks
		// later the count is 30, one less per tick, and the zombie has not moved in x or z despite
		// the motion set on it.
		MC3CommandPass.instance.freeze(zombie, 40);
		MC3CommandPass.instance.freeze(zombie, 20);
		assertEquals(40, MC3Data.get(zombie).frozen);
		double x = zombie.field_70165_t, z = zombie.field_70161_v;
		zombie.field_70159_w = 1D;
		tick(10);
		assertEquals(x, zombie.field_70165_t, 0D);
		assertEquals(z, zombie.field_70161_v, 0D);
		assertEquals(30, MC3Data.get(zombie).frozen);
		
		float health = zombie.func_110143_aJ();
		// A frozen player can neither hurt the zombie nor start using an item. freezeForced with 0
		// then lifts the freeze, since only a forced freeze can shorten one.
		MC3CommandPass.instance.freeze(player, 40);
		player.func_71059_n(zombie);
		assertEquals(health, zombie.func_110143_aJ(), 0F);
		player.func_71008_a(new ItemStack(Items.field_151055_y), 72000);
		assertFalse(player.func_71039_bw());
		MC3CommandPass.instance.freezeForced(player, 0);
		
		// A forced 0 on the zombie lifts its 30 remaining ticks, so the same motion now moves it
		// within one tick.
		MC3CommandPass.instance.freezeForced(zombie, 0);
		zombie.field_70159_w = 1D;
		tick(1);
		assertTrue(zombie.field_70165_t != x);
	}
}
