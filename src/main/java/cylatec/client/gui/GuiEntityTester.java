/*
 * Builds a settings screen for an entity tester: a shape mode (box, cylinder or sphere), a
 * relative flag, six coordinates, a min and a max short, and a set of selected entity IDs. The
 * constructor lists "Player" plus every key of EntityList.field_75625_b with translated names,
 * then loads state through read; write serializes the same fields in the same order. The shown
 * list (entities/names) is a copy of allEntities/allNames filtered by search text and by
 * classes[sup], while enabled keeps selections across filtering. Scroll state is in pixels;
 * updateScroll recomputes it, and the wheel, drag and key handlers each clamp it to 0..scrollSize.
 */
package cylatec.client.gui;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import cylatec.Main;
import cylatec.client.gui.component.GuiLabeledTextField;
import cylatec.networking.server.EntityTesterSetPacket;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiEntityTester extends GuiScreen
{
	protected static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");
	
	public final ArrayList<GuiTextField> textList = new ArrayList<GuiTextField>();
	/**
	 * allEntities/allNames and entities/names are parallel pairs where one index gives an ID and
	 * its display name; enabled holds IDs only, so a selection survives being filtered out of
	 * view.
	 */
	public final ArrayList<String> allEntities = new ArrayList<String>(), allNames = new ArrayList<String>(), entities = new ArrayList<String>(), names = new ArrayList<String>(), enabled = new ArrayList<String>();
	
	public GuiButton modeBtn, relBtn, okay, cancel, selAll, selNone, supBtn;
	public GuiTextField xTxt, yTxt, zTxt, x2rTxt, y2hTxt, z2Txt, minTxt, maxTxt, search;
	
	public String minStr, maxStr, entitiesStr;
	
	/**
	 * Index into modes: 0 box, 1 cylinder, 2 sphere; it decides which fields are shown and how
	 * many doubles read and write carry.
	 */
	byte mode;
	boolean relative;
	
	public final String[] modes = new String[]{"box", "cylinder", "sphere"};
	/**
	 * Parallel to classNames and indexed by sup; classes[0] is Entity, which updateSearch treats
	 * as no filter.
	 */
	public final Class[] classes = new Class[]{Entity.class, EntityLivingBase.class, EntityCreature.class, IMob.class, IProjectile.class};
	public final String[] classNames = new String[]{"entity", "living", "creature", "mob", "projectile"};
	
	double x, y, z, x2r, y2h, z2;
	/**
	 * Read from the buffer and written back as they are; no control on this screen edits them.
	 */
	int tx, ty, tz;
	short min, max;
	
	public int sup = 0;
	
	/**
	 * The master lists are filled before read so that read can check incoming IDs against
	 * entities, which is still the full list at that point.
	 */
	public GuiEntityTester(ByteBuf buf)
	{
		// "Player" is added by hand with an untranslated name; isSuperClass maps this key to
		// EntityPlayer.
		allEntities.add("Player");
		allNames.add("Player");
		
		for(String str : (Set<String>)EntityList.field_75625_b.keySet())
		{
			allEntities.add(str);
			allNames.add(I18n.func_135052_a("entity." + str + ".name"));
		}
		
		entities.addAll(allEntities);
		names.addAll(allNames);
		
		minStr = I18n.func_135052_a("gui.mc3.entitytester.min");
		maxStr = I18n.func_135052_a("gui.mc3.entitytester.max");
		entitiesStr = I18n.func_135052_a("gui.mc3.entitytester.entities");
		
		// Runs before any widget exists, so read skips the modeBtn label; the text fields get
		// these values later through setTexts.
		read(buf);
	}
	
	/**
	 * Rebuilds both filtered lists in master order. The text test is a case-insensitive substring
	 * match on the translated name, and an empty string matches everything.
	 */
	public void updateSearch(final String s)
	{
		entities.clear();
		names.clear();
		
		for(int i = 0; i < allEntities.size(); ++i)
		{
			String key = allEntities.get(i), name = allNames.get(i);
			
			if((s.length() == 0 || name.toLowerCase(Locale.ENGLISH).contains(s.toLowerCase(Locale.ENGLISH))) && (classes[sup] == Entity.class || isSuperClass(key, classes[sup])))
			{
				entities.add(key);
				names.add(name);
			}
		}
		
		// The list may have shrunk, so the scroll limit and the current offset are refitted.
		updateScroll();
	}
	
	public boolean isSuperClass(final String name, final Class superClass)
	{
		Class entityClass = name.equals("Player") ? EntityPlayer.class : (Class)EntityList.field_75625_b.get(name);
		
		// A key missing from the map yields null and so fails every class filter except Entity,
		// which updateSearch never checks here.
		return entityClass != null && superClass.isAssignableFrom(entityClass);
	}

	/**
	 * Scroll is in pixels at 20 per row below a 60 pixel header. With 12 rows and height 260,
	 * scrollSize = 240 - 200 = 40 and thumb = (260 - 100) / 2 = 80. More overflow gives a
	 * shorter thumb, never under 5.
	 */
	public void updateScroll()
	{
		if(entities.size() <= 0)
			scrollSize = 0;
		else
		{
			scrollSize = 20 * entities.size() - (field_146295_m - SCROLLM);
			
			if(scrollSize < 0)
				scrollSize = 0;
			else
			{
				thumb = (field_146295_m - (SCROLLM + scrollSize));
				thumb /= 2;
				
				if(thumb < 5)
					thumb = 5;
			}
		}
		
		// Needed after filtering shortens the list, or the view would sit past the last row.
		if(scroll > scrollSize)
			scroll = scrollSize;
	}
	
	/**
	 * Rebuilds every widget from the current state, so textList is cleared first and the old
	 * search text is carried into the new search field.
	 */
	public void func_73866_w_()
	{
		textList.clear();
		
		modeBtn = new GuiButton(100, 0, 0, 100, 20, I18n.func_135052_a("gui.mc3.entitytester.mode." + modes[mode]));
		field_146292_n.add(modeBtn);
		
		relBtn = new GuiButton(101, 100, 0, 100, 20, I18n.func_135052_a("gui.mc3.entitytester.relative", relative));
		field_146292_n.add(relBtn);
		
		okay = new GuiButton(200, 0, field_146295_m - 20, 100, 20, I18n.func_135052_a("gui.done"));
		field_146292_n.add(okay);
		
		cancel = new GuiButton(201, 100, field_146295_m - 20, 100, 20, I18n.func_135052_a("gui.cancel"));
		field_146292_n.add(cancel);
		
		// The space right of x 200 is split for two buttons; selNone starts one pixel early and
		// takes the remainder. For a width of 427, mid is 113, selAll covers 200..313 and selNone
		// starts at 312 with width 115.
		int mid = (field_146294_l - 200) / 2;
		
		selAll = new GuiButton(300, 200, 20, mid, 20, I18n.func_135052_a("gui.mc3.entitytester.selectall"));
		field_146292_n.add(selAll);
		
		selNone = new GuiButton(301, 199 + mid, 20, field_146294_l - (199 + mid), 20, I18n.func_135052_a("gui.mc3.entitytester.selectnone"));
		field_146292_n.add(selNone);
		
		int w = field_146294_l - 200;
		int typeX = 200;
		
		// The type button is capped at 392 wide and centred. For a width of 700, w is 500, so
		// typeX becomes 254 and w becomes 392.
		if(w > 392)
		{
			typeX = 200 + (w - 392) / 2;
			w = 392;
		}
		
		supBtn = new GuiButton(400, typeX, 40, w, 20, I18n.func_135052_a("gui.mc3.entitytester.type." + classNames[sup]));
		field_146292_n.add(supBtn);
		
		xTxt = new GuiTextField(field_146289_q, 21, 21, 178, 18);
		textList.add(xTxt);
		yTxt = new GuiTextField(field_146289_q, 21, 41, 178, 18);
		textList.add(yTxt);
		zTxt = new GuiTextField(field_146289_q, 21, 61, 178, 18);
		textList.add(zTxt);
		x2rTxt = new GuiTextField(field_146289_q, 21, 81, 178, 18);
		textList.add(x2rTxt);
		y2hTxt = new GuiTextField(field_146289_q, 21, 101, 178, 18);
		textList.add(y2hTxt);
		z2Txt = new GuiTextField(field_146289_q, 21, 121, 178, 18);
		textList.add(z2Txt);
		
		minTxt = new GuiTextField(field_146289_q, 1, 161, 198, 18);
		textList.add(minTxt);
		maxTxt = new GuiTextField(field_146289_q, 1, 201, 198, 18);
		textList.add(maxTxt);
		
		String searchText = "";
		
		if(search != null)
			searchText = search.func_146179_b();
		
		// Places the search field just after the entitiesStr label, which is drawn at x 203.
		int start = 200 + field_146289_q.func_78256_a(entitiesStr) + 6;
		search = new GuiLabeledTextField(field_146289_q, start + 1, 1, field_146294_l - start - 2, 18, I18n.func_135052_a("gui.mc3.entitytester.search"));
		textList.add(search);
		search.func_146180_a(searchText);
		
		// The new fields start empty; without this step the first key press would fail to parse
		// them and reset them to the stored values.
		setTexts();
		
		// Matches the field hiding in the mode button handler, so a rebuilt screen keeps the right
		// fields for the current mode.
		if(mode == 1 || mode == 2)
		{
			z2Txt.func_146184_c(false);
			z2Txt.func_146189_e(false);
			if(mode == 2)
			{
				y2hTxt.func_146184_c(false);
				y2hTxt.func_146189_e(false);
			}
		}
		
		updateScroll();
	}
	
	public void func_146274_d()
	{
		// A wheel delta of 120 moves the list up 12 pixels; the clamp waits until after the base
		// handler.
		scroll -= Mouse.getEventDWheel() / 10;
		
		super.func_146274_d();
		
		if(scroll < 0)
			scroll = 0;
		else if(scroll > scrollSize)
			scroll = scrollSize;
	}
	
	protected void func_73864_a(int mx, int my, int mb)
	{
		scrolling = false;
		
		// Only the list area counts, right of x 200 and below the header; its rightmost 10 pixels
		// are the scrollbar track.
		if(mx > 200 && my > SCROLLM)
		{
			if(mx + 10 > field_146294_l)
			{
				if(mb == 0 && scrollSize > 0)
				{
					// Centres the thumb on the cursor. With field_146295_m 260, thumb 80 and
					// scrollSize 40, a click at y 140 gives frac (140-40-60)/120 = 0.333 and
					// scroll 13.
					float frac = my - thumb * 0.5f - SCROLLM;
					frac /= field_146295_m - SCROLLM - thumb;
					
					if(frac < 0)
						frac = 0;
					else if(frac > 1)
						frac = 1;
					
					scroll = (int)(scrollSize * frac);
					scrolling = true;
				}
			}
			else
			{
				int row;
				
				// Turns the click into a row by adding the scroll offset. With scroll 30, a click
				// at y 95 gives (95+30-60)/20 = 3, and that row's ID is toggled in enabled.
				if(mb == 0 && (row = (my + scroll - SCROLLM) / 20) >= 0 && row < entities.size())
				{
					String name = entities.get(row);
					
					if(enabled.contains(name))
						enabled.remove(name);
					else
						enabled.add(name);
				}
			}
		}
		
		super.func_73864_a(mx, my, mb);
		
		// Every field sees the click, so focus moves to the clicked field or leaves all of them.
		for(GuiTextField text : textList)
			text.func_146192_a(mx, my, mb);
	}
	
	protected void func_146273_a(int mx, int my, int mb, long time)
	{
		// Dragging moves the thumb only when the press began on the track, because only that press
		// sets scrolling.
		if(mb == 0 && scrolling && scrollSize > 0)
		{
			float frac = my - thumb * 0.5f - SCROLLM;
			frac /= field_146295_m - SCROLLM - thumb;
			
			if(frac < 0)
				frac = 0;
			else if(frac > 1)
				frac = 1;
			
			scroll = (int)(scrollSize * frac);
			scrolling = true;
		}
	}
	
	protected void func_73869_a(final char chr, final int code)
	{
		// Captured before the fields handle the key, so a change to the search text can be
		// detected afterwards.
		String oldSearch = search.func_146179_b();
		
		super.func_73869_a(chr, code);
		
		boolean noFieldFocused = true;
		
		for(GuiTextField text : textList)
		{
			text.func_146201_a(chr, code);
			
			if(!text.func_146206_l())
				continue;
			
			noFieldFocused = false;
		}
		
		// All fields are parsed again after every key, and text that won't parse is put back to
		// the last value. Deleting the last digit of "1" leaves "", which fails, so the field
		// shows "1.0" again.
		x = checkDouble(xTxt, x);
		y = checkDouble(yTxt, y);
		z = checkDouble(zTxt, z);
		
		x2r = checkDouble(x2rTxt, x2r);
		y2h = checkDouble(y2hTxt, y2h);
		z2 = checkDouble(z2Txt, z2);
		
		min = checkShort(minTxt, min);
		max = checkShort(maxTxt, max);
		
		// Keys scroll the list only when no field has focus. Up and down move one pixel, and the
		// page keys move 20, one row.
		if(noFieldFocused)
		{
			if(code == Keyboard.KEY_UP)
			{
				--scroll;
				
				if(scroll < 0)
					scroll = 0;
			}
			else if(code == Keyboard.KEY_PRIOR)
			{
				scroll -= 20;
				
				if(scroll < 0)
					scroll = 0;
			}
			else if(code == Keyboard.KEY_DOWN)
			{
				++scroll;
				
				if(scroll > scrollSize)
					scroll = scrollSize;
			}
			else if(code == Keyboard.KEY_NEXT)
			{
				scroll += 20;
				
				if(scroll > scrollSize)
					scroll = scrollSize;
			}
			else if(code == Keyboard.KEY_HOME)
				scroll = 0;
			else if(code == Keyboard.KEY_END)
				scroll = scrollSize;
		}
		else
		{
			String newSearch;
			
			// Refilters only when the search field has focus and its text really changed.
			if(search.func_146206_l() && !oldSearch.equals(newSearch = search.func_146179_b()))
			{
				updateSearch(newSearch);
				updateScroll();
			}
		}
	}
	
	private void setTexts()
	{
		xTxt.func_146180_a(Double.toString(x));
		yTxt.func_146180_a(Double.toString(y));
		zTxt.func_146180_a(Double.toString(z));
		
		x2rTxt.func_146180_a(Double.toString(x2r));
		y2hTxt.func_146180_a(Double.toString(y2h));
		z2Txt.func_146180_a(Double.toString(z2));
		
		minTxt.func_146180_a(Short.toString(min));
		maxTxt.func_146180_a(Short.toString(max));
	}
	
	/**
	 * Returns the parsed value, or else writes def back into the field and returns def.
	 */
	private double checkDouble(GuiTextField field, double def)
	{
		try
		{
			return Double.parseDouble(field.func_146179_b());
		}
		catch(Exception e)
		{
			field.func_146180_a(Double.toString(def));
		}
		
		return def;
	}
	
	/**
	 * Text outside the short range also fails, so "40000" reverts to def.
	 */
	private short checkShort(GuiTextField field, short def)
	{
		try
		{
			return Short.parseShort(field.func_146179_b());
		}
		catch(Exception e)
		{
			field.func_146180_a(Short.toString(def));
		}
		
		return def;
	}
	
	protected void func_146284_a(GuiButton button)
	{
		switch(button.field_146127_k)
		{
			case 100:
				// Cycles 0, 1, 2, 0. Both optional fields are shown again first so that leaving
				// sphere mode makes them reappear, then the new mode hides what it doesn't use.
				mode = (byte)((mode + 1) % 3);
				
				modeBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.mode." + modes[mode]);
				
				y2hTxt.func_146184_c(true);
				y2hTxt.func_146189_e(true);
				z2Txt.func_146184_c(true);
				z2Txt.func_146189_e(true);
				
				if(mode == 1 || mode == 2)
				{
					z2Txt.func_146184_c(false);
					z2Txt.func_146189_e(false);
					
					if(mode == 2)
					{
						y2hTxt.func_146184_c(false);
						y2hTxt.func_146189_e(false);
					}
				}
				
				break;
			case 101:
				relative = !relative;
				
				relBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.relative", relative);
				
				break;
			case 200:
				Main.network.sendToServer(new EntityTesterSetPacket(this));
				// falls through to close the screen
			case 201:
				field_146297_k.func_147108_a(null);
				field_146297_k.func_71381_h();
				
				break;
			case 300:
				// Adds only the IDs visible now, skipping any already present so enabled holds no
				// duplicates.
				for(int i = 0; i < entities.size(); ++i)
				{
					String s = entities.get(i);
					
					if(!enabled.contains(s))
						enabled.add(s);
				}
				
				break;
			case 301:
				// Clears only the visible IDs; selections hidden by the filter stay.
				for(int i = 0; i < entities.size(); ++i)
					enabled.remove(entities.get(i));
				
				break;
			case 400:
				sup = (sup + 1) % classes.length;
				
				supBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.type." + classNames[sup]);
				
				// The class filter changed, so the list is rebuilt with the current search text.
				updateSearch(search.func_146179_b());
				
				break;
		}
	}
	
	/**
	 * Y where the list and scrollbar start, below a 60 pixel header.
	 */
	public static final int SCROLLM = 60;
	
	/**
	 * thumb is the thumb length, scrollSize the largest offset and scroll the current offset, all
	 * in pixels.
	 */
	int thumb, scrollSize, scroll;
	
	boolean scrolling = false;
	
	public void func_73863_a(int mx, int my, float partial)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		func_146278_c(0);
		
		GL11.glPushMatrix();
		GL11.glTranslatef(0.0F, 0.0F, 1.0F);
		
		super.func_73863_a(mx, my, partial);
		
		for(GuiTextField element : textList)
			element.func_146194_f();
		
		// Labels follow the visible fields: box shows six, cylinder shows x, y, z, r and h, and
		// sphere shows x, y, z and r.
		if(mode == 0)
		{
			func_73731_b(field_146289_q, "x1", 3, 26, 16777215);
			func_73731_b(field_146289_q, "y1", 3, 46, 16777215);
			func_73731_b(field_146289_q, "z1", 3, 66, 16777215);
			func_73731_b(field_146289_q, "x2", 3, 86, 16777215);
			func_73731_b(field_146289_q, "y2", 3, 106, 16777215);
			func_73731_b(field_146289_q, "z2", 3, 126, 16777215);
		}
		else
		{
			func_73731_b(field_146289_q, "x", 3, 26, 16777215);
			func_73731_b(field_146289_q, "y", 3, 46, 16777215);
			func_73731_b(field_146289_q, "z", 3, 66, 16777215);
			func_73731_b(field_146289_q, "r", 3, 86, 16777215);
			
			if(mode == 1)
				func_73731_b(field_146289_q, "h", 3, 106, 16777215);
		}
		
		func_73731_b(field_146289_q, minStr, 3, 146, 16777215);
		func_73731_b(field_146289_q, maxStr, 3, 186, 16777215);
		
		func_73731_b(field_146289_q, entitiesStr, 203, 6, 16777215);
		
		Gui.func_73734_a(field_146294_l - 10, SCROLLM, field_146294_l, field_146295_m, -16777216);
		Gui.func_73734_a(field_146294_l - 9, 61, field_146294_l - 1, field_146295_m - 1, -12566464);
		
		if(scrollSize > 0)
		{
			// The inverse of the click mapping. With scroll 20, scrollSize 40, field_146295_m 260
			// and thumb 80, the thumb starts at 60 + 20*120/40 = 120.
			int sStart = SCROLLM + MathHelper.func_76141_d(scroll * (float)(field_146295_m - SCROLLM - thumb) / scrollSize);
			
			Gui.func_73734_a(field_146294_l - 10, sStart, field_146294_l, sStart + thumb, -8421505);
			Gui.func_73734_a(field_146294_l - 9, sStart + 1, field_146294_l - 1, sStart + thumb - 1, -1);
		}
		
		// start is the first row touched by the offset and dy shifts it up by the part already
		// scrolled past. Scroll 30 gives start 1 and dy 50.
		int start = MathHelper.func_76141_d(scroll * (1.0f / 20.0f));
		int dy = SCROLLM + 20 * start - scroll;
		// Leaves 9 pixels for the scrollbar, then caps rows at 392 wide and centres them in the
		// space that remains.
		int w = field_146294_l - 209, fullW = w;
		
		if(w > 392)
			w = 392;
		
		int dx = 200 + (fullW - w) / 2;
		
		GL11.glPopMatrix();
		
		for(int i = start; i < entities.size(); ++i)
		{
			boolean selected = enabled.contains(entities.get(i));
			
			drawButton(mx, my, dx, dy, w, names.get(i), selected);
			
			dy += 20;
			
			// Stops at the first row whose top reaches the bottom edge.
			if(dy >= field_146295_m)
				break;
		}
	}
	
	/**
	 * Field order must match write exactly. y2h is present only for modes 0 and 1 and z2 only for
	 * mode 0, and everything after max is UTF-8 IDs up to the end of the buffer. IDs not in
	 * entities are logged and dropped.
	 */
	public void read(ByteBuf buf)
	{
		enabled.clear();
		
		tx = buf.readInt();
		ty = buf.readInt();
		tz = buf.readInt();
		
		mode = buf.readByte();
		relative = buf.readBoolean();
		
		if(modeBtn != null)
			modeBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.mode." + modes[mode]);
		
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
		
		x2r = buf.readDouble();
		
		if(mode == 0 || mode == 1)
		{
			y2h = buf.readDouble();
			
			if(mode == 0)
				z2 = buf.readDouble();
		}
		
		min = buf.readShort();
		max = buf.readShort();
		
		while(buf.readableBytes() > 0)
		{
			String name = ByteBufUtils.readUTF8String(buf);
			
			if(entities.contains(name))
				enabled.add(name);
			else
				Main.LOGGER.warn("[GuiEntityTester]: Invalid entity ID: " + name + ", ignoring");
		}
	}
	
	public void write(ByteBuf buf)
	{
		buf.writeInt(tx);
		buf.writeInt(ty);
		buf.writeInt(tz);
		
		// mode goes out as a single byte, matching readByte in read.
		buf.writeBytes(new byte[] { mode });
		
		buf.writeBoolean(relative);
		
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
		
		buf.writeDouble(x2r);
		
		if(mode == 0 || mode == 1)
		{
			buf.writeDouble(y2h);
			
			if(mode == 0)
				buf.writeDouble(z2);
		}
		
		buf.writeShort(min);
		buf.writeShort(max);
		
		// Every selected ID is written, including those hidden by the current filter.
		for(String name : enabled)
			ByteBufUtils.writeUTF8String(buf, name);
	}
	
	/**
	 * Hover only changes the look of selected rows, and an unselected row always uses state 0. The
	 * text colour differs for unselected, selected and selected under the cursor.
	 */
	private void drawButton(int mx, int my, int x, int y, int w, String text, boolean selected)
	{
		this.field_146297_k.func_110434_K().func_110577_a(buttonTextures);
		int state = 0;
		boolean hover = false;
		
		if(selected)
		{
			if(mx >= x && mx < x + w && my >= y && my < y + 20)
			{
				state = 2;
				hover = true;
			}
			else
				state = 1;
		}

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// The left half comes from the texture's left edge and the right half from its right edge,
		// so both ends of the border show at any width. state picks the texture row: 0 unselected, 1
		// selected, 2 selected under the cursor.
		func_73729_b(x, y, 0, 46 + state * 20, w / 2, 20);
		func_73729_b(x + w / 2, y, 200 - w / 2, 46 + state * 20, w / 2, 20);
		
		int color = 14737632;

		if(!selected)
			color = 10526880;
		else if(hover)
			color = 16777120;

		func_73732_a(field_146289_q, text, x + w / 2, y + 6, color);
	}
}
