/*
 * Tests the suit system, on a new player for each test because reset() replaces the shared player
 * through fresh(). It covers powered armour sets and their effects, how damage is split between
 * suit energy and plain armour, upgrade items and the upgrade screen, the power suit entry and
 * achievement, and refills and death. wear() dresses a player in a set charged with the given
 * energy. energy() reads a piece's energy and amplifier() reads an effect's level, giving -1 when
 * the effect is absent. Client-side checks go through mc.field_71439_g, with ticks in between so
 * the server and client catch up.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import java.util.List;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.item.IBeam;
import cylatec.api.item.IMetroidArmor;
import cylatec.client.gui.GuiUpgrades;
import cylatec.entity.item.EntitySmallEnergyRefill;
import cylatec.init.MC3Items;
import cylatec.networking.server.UpgradeStatePacket;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lwjgl.input.Keyboard;

/** Suits, armour, upgrades, death drops and refills. */
@RunWith(HostRunner.class)
public class SuitTest
{
	@Before
	public void reset()
	{
		player = fresh();
	}
	
	private static float energy(ItemStack chest)
	{
		return ((IMetroidArmor)chest.func_77973_b()).getEnergy(chest);
	}
	
	private static int amplifier(EntityPlayer p, Potion potion)
	{
		return p.func_70644_a(potion) ? p.func_70660_b(potion).func_76458_c() : -1;
	}
	
	@Test
	public void poweredSetGivesItsEffectsUntilItsEnergyIsGone()
	{
		// Varia with highjump on the boots (index 3) must give the three amplifiers checked below,
		// no burning and health still at 20 after the calls that follow.
		ItemStack[] varia = wear(player, 50F, suit("varia"));
		((IMetroidArmor)varia[3].func_77973_b()).applyUpgrade(varia[3], "highjump", player);
		player.func_70015_d(5);
		tick(1);
		player.func_71122_b(-30D, false);
		player.func_71122_b(0D, true);
		assertEquals(4, amplifier(player, Potion.field_76430_j));
		assertEquals(0, amplifier(player, Potion.field_76427_o));
		assertEquals(1, amplifier(player, Potion.field_76426_n));
		assertFalse(player.func_70027_ad());
		assertEquals(20F, player.func_110143_aJ(), 0F);
		
		((IMetroidArmor)varia[1].func_77973_b()).setEnergy(varia[1], 0F);
		// Effects are cleared by hand so the next tick shows only what the now unpowered set
		// gives.
		player.field_70713_bf.clear();
		tick(1);
		player.func_71122_b(-30D, false);
		player.func_71122_b(0D, true);
		// With the leggings (index 1) at 0 energy, only the first effect remains (at 0), the other
		// two are gone, and the same fall calls now cost health.
		assertEquals(0, amplifier(player, Potion.field_76430_j));
		assertEquals(-1, amplifier(player, Potion.field_76427_o));
		assertEquals(-1, amplifier(player, Potion.field_76426_n));
		assertTrue(player.func_110143_aJ() < 20F);
		
		player.field_71071_by.func_70436_m();
		player.field_70713_bf.clear();
		// The zero suit, with no helmet (null) and 0 energy, still gives two effects.
		wear(player, 0F, null, MC3Items.zeroSuitChestplate, MC3Items.zeroSuitLeggings, MC3Items.zeroSuitBoots);
		tick(1);
		assertEquals(2, amplifier(player, Potion.field_76430_j));
		assertEquals(1, amplifier(player, Potion.field_76424_c));
		
		// On the client, three ticks in lava while wearing the power suit must play
		// mc3:hazard_alert exactly once, not once per tick.
		EntityClientPlayerMP client = mc.field_71439_g;
		wear(client, 50F, suit("power"));
		tick(1);
		int x = (int)Math.floor(client.field_70165_t), y = (int)Math.floor(client.field_70121_D.field_72338_b), z = (int)Math.floor(client.field_70161_v);
		world.func_147449_b(x, y, z, Blocks.field_150353_l);
		tick(3);
		world.func_147449_b(x, y, z, Blocks.field_150350_a);
		int alerts = 0;
		for(ISound sound : mc.func_147118_V().manager.played)
			if(sound.func_147650_b().toString().equals("mc3:hazard_alert"))
				alerts++;
		assertEquals(1, alerts);
		client.field_71071_by.func_70436_m();
	}
	
	@Test
	public void poweredPiecesAbsorbTheirShareAndUnpoweredOnlyTheMaterial()
	{
		ItemStack chest = wear(player, 100F, suit("power"))[1];
		// The full power suit at 100 energy reads 13 here. A 10-point mob hit costs the chest 25
		// energy (100 to 75), and a second 10-point hit of another kind costs 50 more (75 to 25).
		// Both are fully absorbed, since health stays at 20.
		assertEquals(13, player.func_70658_aO());
		EntityZombie zombie = new EntityZombie(world);
		player.func_70097_a(DamageSource.func_76358_a(zombie), 10F);
		assertEquals(75F, energy(chest), 0.01F);
		// Reset so that the second hit, coming right after the first, still counts.
		player.field_70172_ad = 0;
		player.func_70097_a(DamageSource.field_76377_j, 10F);
		assertEquals(25F, energy(chest), 0.01F);
		assertEquals(20F, player.func_110143_aJ(), 0F);
		
		((IMetroidArmor)chest.func_77973_b()).setEnergy(chest, 0F);
		// At 0 energy the reading rises to 20 and only the material absorbs, so a 10-point hit now
		// takes 3.2 health, from 20 to 16.8.
		assertEquals(20, player.func_70658_aO());
		player.field_70172_ad = 0;
		player.func_70097_a(DamageSource.func_76358_a(zombie), 10F);
		assertEquals(20F - 3.2F, player.func_110143_aJ(), 0.01F);
	}
	
	@Test
	public void upgradeItemsApplyOnceAndUnlockTheirEntry()
	{
		ItemStack beam = beam();
		player.field_71071_by.func_70299_a(5, beam);
		player.field_71071_by.func_70299_a(0, new ItemStack(MC3Items.powerBombUpgrade));
		// Using a power bomb upgrade does not add powerbomb to the beam in slot 5.
		player.field_71134_c.func_73085_a(player, world, player.func_70694_bm());
		assertFalse(((IBeam)MC3Items.beam).hasUpgrade(beam, "powerbomb", player));
		
		player.field_71071_by.func_70299_a(0, new ItemStack(MC3Items.bombsUpgrade, 2));
		// A stack of two bombs upgrades, used twice, applies only once: bombs becomes active, one
		// item is left and the morph ball bomb entry unlocks.
		player.field_71134_c.func_73085_a(player, world, player.func_70694_bm());
		player.field_71134_c.func_73085_a(player, world, player.func_70694_bm());
		assertTrue(active(beam, "bombs"));
		assertEquals(1, player.func_70694_bm().field_77994_a);
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.morphball.bomb"));
		
		ItemStack boots = wear(player, 50F, suit("power"))[3];
		player.field_71071_by.func_70299_a(0, new ItemStack(MC3Items.springBallUpgrade));
		// The spring ball upgrade goes onto the worn boots (index 3), uses up the single item and
		// unlocks its entry.
		player.field_71134_c.func_73085_a(player, world, player.func_70694_bm());
		assertTrue(active(boots, "springball"));
		assertNull(player.func_70694_bm());
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.morphball.springball"));
	}
	
	private static boolean active(ItemStack stack, String upgrade)
	{
		// Active is not the same as installed: after the upgrade screen turns missile off,
		// hasUpgrade is still true but this returns false.
		return cylatec.api.util.APIUtils.isUpgradeActive(stack, upgrade, player);
	}
	
	@Test
	public void upgradeScreenTogglesAndRemovesTheHeldBeamsUpgrades()
	{
		ItemStack beam = beam("missile");
		player.field_71071_by.func_70299_a(0, beam);
		// The client's held slot and its copy of the beam are set by hand, so the U key opens the
		// upgrade screen with the beam's one upgrade listed and no helmet upgrades.
		mc.field_71439_g.field_71071_by.field_70461_c = 0;
		mc.field_71439_g.field_71071_by.func_70299_a(0, beam.func_77946_l());
		mc.standInKey(Keyboard.KEY_U, 'u', true);
		mc.standInKey(Keyboard.KEY_U, 'u', false);
		GuiUpgrades gui = (GuiUpgrades)mc.field_71462_r;
		assertEquals(1, gui.scrollBeam.buttons.size());
		assertEquals(0, gui.scrollHelmet.buttons.size());
		
		SimpleNetworkWrapper.DELIVERED.clear();
		// A click 5 px inside the beam list's corner turns the missile upgrade off with one
		// UpgradeStatePacket, and the upgrade stays installed.
		gui.standInClick(gui.scrollBeam.x + 5, gui.scrollBeam.y + 5, 0);
		tick(1);
		assertEquals(1, sent(UpgradeStatePacket.class));
		assertFalse(active(beam, "missile"));
		assertTrue(((IBeam)MC3Items.beam).hasUpgrade(beam, "missile", player));
		
		// A click at the right end of the row, 5 px left of the scroll bar, removes the upgrade
		// and puts a missileUpgrade item back in the inventory.
		gui.standInClick(gui.scrollBeam.x + gui.scrollBeam.width - gui.scrollBeam.barWidth - 5, gui.scrollBeam.y + 5, 0);
		tick(1);
		assertFalse(((IBeam)MC3Items.beam).hasUpgrade(beam, "missile", player));
		boolean back = false;
		for(ItemStack stack : player.field_71071_by.field_70462_a)
			back |= stack != null && stack.func_77973_b() == MC3Items.missileUpgrade;
		assertTrue(back);
		mc.func_147108_a(null);
	}
	
	@Test
	public void fourPowerSuitPiecesUnlockTheirEntryAndAchievement()
	{
		// The entry is cleared and the chat log emptied first, so the entry, the achievement and
		// the log.inventory.suits.power message can only come from wearing the four pieces.
		MC3DataPlayer.get(player).setEntry("inventory.suits.power", false);
		tick(1);
		mc.field_71439_g.chatMessages.clear();
		wear(player, 50F, suit("power"));
		tick(1);
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.suits.power"));
		assertNotNull(player.stats.get(MC3Achievements.powersuit));
		assertTrue(mc.field_71439_g.chatMessages.toString().contains("log.inventory.suits.power"));
	}
	
	@Test
	public void deathsDropRefillsAndAPlayersDeathRefillsSuitAndBeams()
	{
		EntityZombie zombie = zombie(20, 0);
		zombie.func_70097_a(DamageSource.field_76380_i, 100F);
		// A zombie killed by 100 damage must drop exactly one small energy refill within 2 blocks.
		// Moved onto the player, the refill is picked up within a tick and adds 5 energy, from 10
		// to 15.
		List refills = world.func_72872_a(EntitySmallEnergyRefill.class, zombie.field_70121_D.func_72314_b(2, 2, 2));
		assertEquals(1, refills.size());
		ItemStack chest = wear(player, 10F, suit("power"))[1];
		Entity refill = (Entity)refills.get(0);
		refill.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		tick(1);
		assertTrue(refill.field_70128_L);
		assertEquals(15F, energy(chest), 0.01F);
		
		ItemStack beam = beam("missile");
		((IBeam)MC3Items.beam).setMaxMissiles(beam, 10);
		player.field_71071_by.func_70299_a(0, beam);
		player.func_70097_a(DamageSource.field_76380_i, 1000F);
		assertEquals(((IMetroidArmor)chest.func_77973_b()).getMaxEnergy(chest), energy(chest), 0F);
		assertEquals(10, ((IBeam)MC3Items.beam).getMissiles(beam));
		server.func_71203_ab().func_72368_a(player, 0, false);
	}
}
