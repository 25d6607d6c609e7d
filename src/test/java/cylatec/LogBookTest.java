/*
 * Drives the log book through the host runner. It checks the entry list that LogBookEntries builds
 * and lets an event subscriber inject an extra category. It records an unlock on the server and
 * checks the packet sent, the client copy, the chat line and the entry's return through a tag. It
 * then walks the GuiLogBook screen by clicking button ids and reading its private text and
 * lineStart fields by reflection. The tests share the runner's player, world and client, so
 * unlocks made in one test can be visible to tests that run later.
 */
package cylatec;

import static cylatec.HostRunner.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import cylatec.api.event.LogBookInitEvent;
import cylatec.client.KeyBindingsMetroid;
import cylatec.client.gui.GuiLogBook;
import cylatec.networking.client.LogbookPacket;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The log book: its tree, unlocks and the screen. */
@RunWith(HostRunner.class)
public class LogBookTest
{
	@SubscribeEvent
	public void addCategory(LogBookInitEvent event)
	{
		// A LinkedHashMap keeps insertion order. The category "othermod" with key "gadget" appears
		// in the entry list as "othermod.gadget", the category and key joined by a dot.
		Map<String, Object> mine = new LinkedHashMap<String, Object>();
		mine.put("gadget", "othermod/Gadget.txt");
		event.map.put("othermod", mine);
	}
	
	@Test
	public void initBuildsTheTreeAndAnotherModAddsACategory()
	{
		List<String> entries = LogBookEntries.getEntries();
		assertEquals(48, entries.size());
		assertEquals("inventory.suits.power", entries.get(0));
		assertTrue(entries.contains("research.vehicles.gunship"));
		
		// A fresh instance is registered so addCategory receives the LogBookInitEvent during the
		// second init. The size check of 48 runs before that, so it excludes the extra category.
		MinecraftForge.EVENT_BUS.register(new LogBookTest());
		LogBookEntries.init();
		assertTrue(LogBookEntries.getEntries().contains("othermod.gadget"));
	}
	
	@Test
	public void anUnlockIsRecordedOnceSavedAndShownInChat()
	{
		MC3DataPlayer data = MC3DataPlayer.get(player);
		SimpleNetworkWrapper.DELIVERED.clear();
		List<IChatComponent> chat = mc.field_71439_g.chatMessages;
		chat.clear();
		// setEntry answers true when the entry is newly set. One tick lets the packet reach the
		// client, whose copy also has the parent "inventory.beams" set.
		assertTrue(data.setEntry("inventory.beams.wave", true));
		tick(1);
		assertEquals(1, sent(LogbookPacket.class));
		assertTrue(MC3DataPlayer.get(mc.field_71439_g).getEntry("inventory.beams.wave"));
		assertTrue(MC3DataPlayer.get(mc.field_71439_g).getEntry("inventory.beams"));
		assertEquals("log.inventory.beams.wave", chat.get(chat.size() - 1).func_150260_c());
		
		// Setting the same entry again returns false and sends nothing, so the packet count stays
		// at 1.
		assertFalse(data.setEntry("inventory.beams.wave", true));
		tick(1);
		assertEquals(1, sent(LogbookPacket.class));
		
		NBTTagCompound tag = new NBTTagCompound();
		player.func_70109_d(tag);
		// The logbook is replaced by an empty tag between the two calls on tag, so the entry found
		// afterwards has to come back from tag.
		data.logbook = new NBTTagCompound();
		player.func_70020_e(tag);
		assertTrue(MC3DataPlayer.get(player).getEntry("inventory.beams.wave"));
	}
	
	@SuppressWarnings("unchecked")
	private static List<String> text() throws Exception
	{
		Field field = GuiLogBook.class.getDeclaredField("text");
		field.setAccessible(true);
		// field.get throws IllegalArgumentException if mc.field_71462_r is not a GuiLogBook, so
		// these helpers only work while the log book is open.
		return (List<String>)field.get(mc.field_71462_r);
	}
	
	private static int lineStart() throws Exception
	{
		Field field = GuiLogBook.class.getDeclaredField("lineStart");
		field.setAccessible(true);
		return field.getInt(mc.field_71462_r);
	}
	
	@Test
	public void theScreenBrowsesCategoriesPagesAndOpensOnlyUnlockedEntries() throws Exception
	{
		MC3DataPlayer.get(player).setEntry("inventory.beams.power", true);
		MC3DataPlayer.get(player).setEntry("inventory.beams.hyperped", true);
		tick(1);
		// Set to 320 by 110 for the screen's layout here, and set to 854 by 480 at the end of the
		// test.
		mc.field_71443_c = 320;
		mc.field_71440_d = 110;
		key(KeyBindingsMetroid.logbook, true);
		tick(1);
		key(KeyBindingsMetroid.logbook, false);
		assertTrue(mc.field_71462_r instanceof GuiLogBook);
		assertEquals("log.inventory", button(2).field_146126_j);
		// Button 2 shows the key of the inventory category, where beams were just unlocked; button
		// 3 shows "??????" in place of a key.
		assertEquals("??????", button(3).field_146126_j);
		assertEquals("[C]Log Book", text().get(0));
		assertTrue(button(14).field_146124_l);
		click(14);
		assertTrue(button(13).field_146124_l);
		click(14);
		click(13);
		assertTrue(button(13).field_146124_l);
		
		click(2);
		click(3);
		assertEquals("log.inventory.beams.power", button(2).field_146126_j);
		// The beam in button 3 is not unlocked, so its button is disabled and clicking it leaves
		// the title text unchanged.
		assertFalse(button(3).field_146124_l);
		click(3);
		assertEquals("[C]Log Book", text().get(0));
		click(14);
		click(2);
		assertEquals("[C]Power Beam", text().get(0));
		assertEquals(0, lineStart());
		
		// Button 11 moves on through the beam list: button 1 becomes enabled and button 4 now
		// holds the hyperped entry.
		click(11);
		assertTrue(button(1).field_146124_l);
		assertEquals("log.inventory.beams.hyperped", button(4).field_146126_j);
		click(4);
		assertEquals("[C]Hyper Beam (PED)", text().get(0));
		// Each click on 12 goes back one level, from the entry to its list and then up again; the
		// third click closes the screen, leaving mc.field_71462_r null.
		click(12);
		assertEquals("log.inventory.beams", button(3).field_146126_j);
		click(12);
		click(12);
		assertNull(mc.field_71462_r);
		mc.field_71443_c = 854;
		mc.field_71440_d = 480;
	}
}
