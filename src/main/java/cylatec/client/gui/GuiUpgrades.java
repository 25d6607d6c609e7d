/*
 * Shows a full-screen panel of the player's upgrades in six scrollable lists, arranged around a
 * central picture of the worn armour, with a black connector line from each armour piece to its
 * list header. reset reads the four armour slots and the held stack, sets the labels and status
 * textures, and hands the stacks to setUpgrades, which rebuilds every list from Upgrades.UPGRADES.
 * reset runs from the constructor and from func_73876_c, so the lists are rebuilt on each call of
 * that method. func_73866_w_ must run before drawing or hit-testing, because it sets the layout
 * fields and the list rectangles. The mouse handlers share the focused field and each list's
 * scrolling flag. A button click only sends an UpgradeStatePacket; the button's shown state
 * changes when the next reset re-reads it.
 */
package cylatec.client.gui;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import cylatec.Main;
import cylatec.api.item.IBeam;
import cylatec.api.item.IStatusArmor;
import cylatec.api.upgrades.IUpgrade;
import cylatec.api.upgrades.Upgrades;
import cylatec.client.gui.component.GuiScrollButtons;
import cylatec.client.gui.component.ScrollButton;
import cylatec.networking.server.UpgradeStatePacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiUpgrades extends GuiScreen {

	public final GuiScrollButtons scrollPlayer = new GuiScrollButtons(20, 10);
	public final GuiScrollButtons scrollHelmet = new GuiScrollButtons(20, 10);
	public final GuiScrollButtons scrollChestplate = new GuiScrollButtons(
			20, 10);
	public final GuiScrollButtons scrollLeggings = new GuiScrollButtons(20, 10);
	public final GuiScrollButtons scrollBoots = new GuiScrollButtons(20, 10);
	public final GuiScrollButtons scrollBeam = new GuiScrollButtons(20, 10);

	public String labelPlayer;
	public String labelHelmet;
	public String labelChestplate;
	public String labelLeggings;
	public String labelBoots;
	public String labelBeam;

	/**
	 * The list that receives typed keys and mouse input; null when the pointer is over no list.
	 */
	public GuiScrollButtons focused = null;

	/**
	 * Layout set by func_73866_w_ and read by the drawing and hit-testing code: lx1 and lx2 are
	 * the left x of the left and right columns, ly1 to ly3 are the tops of the three rows, w is
	 * the column width and h is the row height. All are zero until func_73866_w_ runs.
	 */
	int lx1, lx2, ly1, ly2, ly3, w, h;

	/**
	 * Fallback status textures, used when a slot is empty or its item is not an IStatusArmor; BEAM
	 * is drawn only when hasBeam is set.
	 */
	public static final ResourceLocation HELMET_STATUS = new ResourceLocation(
			"mc3", "textures/gui/suits/null/helmet.png"),
			CHESTPLATE_STATUS = new ResourceLocation("mc3",
					"textures/gui/suits/null/chestplate.png"), LEGGINGS_STATUS = new ResourceLocation(
					"mc3", "textures/gui/suits/null/leggings.png"), BOOTS_STATUS = new ResourceLocation(
					"mc3", "textures/gui/suits/null/boots.png"), BEAM = new ResourceLocation(
					"mc3", "textures/gui/suits/power_beam.png");

	public ResourceLocation helmetTex;
	public ResourceLocation chestplateTex;
	public ResourceLocation leggingsTex;
	public ResourceLocation bootsTex;

	/**
	 * Set by reset only when the held item is an IBeam; it alone decides whether the beam picture
	 * and its connector are drawn.
	 */
	public boolean hasBeam = false;

	@Override
	public void func_73876_c() {
		reset();
	}

	public GuiUpgrades() {
		field_146297_k = Minecraft.func_71410_x();
		field_146289_q = field_146297_k.field_71466_p;
		reset();
	}

	/**
	 * The four armour blocks follow one pattern: the label is the stack's display name, or the
	 * "noitem" translation key when the slot is empty, and the texture comes from the item or
	 * falls back to the matching constant. The same stacks go to setUpgrades, so labels and
	 * buttons describe one snapshot of the equipment.
	 */
	public void reset() {
		labelPlayer = field_146297_k.field_71439_g.func_70005_c_();
		// Slot index 3 is read as the helmet; 2, 1 and 0 below give chestplate, leggings and
		// boots.
		ItemStack helmet = field_146297_k.field_71439_g.func_82169_q(3);
		scrollHelmet.buttons.clear();
		Item item;
		if (helmet != null) {
			labelHelmet = helmet.func_82833_r();
			item = helmet.func_77973_b();
			helmetTex = (item instanceof IStatusArmor) ? ((IStatusArmor) item)
					.getStatusTex(helmet) : HELMET_STATUS;
		} else {
			labelHelmet = I18n.func_135052_a("gui.mc3.upgrades.noitem",
					new Object[0]);
			helmetTex = HELMET_STATUS;
		}
		ItemStack chestplate = field_146297_k.field_71439_g.func_82169_q(2);
		if (chestplate != null) {
			labelChestplate = chestplate.func_82833_r();
			item = chestplate.func_77973_b();
			chestplateTex = (item instanceof IStatusArmor) ? ((IStatusArmor) item)
					.getStatusTex(chestplate) : CHESTPLATE_STATUS;
		} else {
			labelChestplate = I18n.func_135052_a("gui.mc3.upgrades.noitem",
					new Object[0]);
			chestplateTex = CHESTPLATE_STATUS;
		}
		ItemStack leggings = field_146297_k.field_71439_g.func_82169_q(1);
		if (leggings != null) {
			labelLeggings = leggings.func_82833_r();
			item = leggings.func_77973_b();
			leggingsTex = (item instanceof IStatusArmor) ? ((IStatusArmor) item)
					.getStatusTex(leggings) : LEGGINGS_STATUS;
		} else {
			labelLeggings = I18n.func_135052_a("gui.mc3.upgrades.noitem",
					new Object[0]);
			leggingsTex = LEGGINGS_STATUS;
		}
		ItemStack boots = field_146297_k.field_71439_g.func_82169_q(0);
		if (boots != null) {
			labelBoots = boots.func_82833_r();
			item = boots.func_77973_b();
			bootsTex = (item instanceof IStatusArmor) ? ((IStatusArmor) item)
					.getStatusTex(boots) : BOOTS_STATUS;
		} else {
			labelBoots = I18n.func_135052_a("gui.mc3.upgrades.noitem",
					new Object[0]);
			bootsTex = BOOTS_STATUS;
		}
		ItemStack heldItem = field_146297_k.field_71439_g.func_70694_bm();
		if (heldItem != null) {
			labelBeam = heldItem.func_82833_r();
			// A held item that is not an IBeam still gets its name as the label, but no beam
			// picture is drawn.
			hasBeam = heldItem.func_77973_b() instanceof IBeam;
		} else {
			labelBeam = I18n.func_135052_a("gui.mc3.upgrades.noitem",
					new Object[0]);
			hasBeam = false;
		}
		setUpgrades(heldItem, helmet, chestplate, leggings, boots);
	}

	/**
	 * Rebuilds all six lists from scratch, so calling it again never leaves duplicate buttons.
	 */
	private void setUpgrades(ItemStack heldItem, ItemStack helmet,
			ItemStack chestplate, ItemStack leggings, ItemStack boots) {
		scrollPlayer.buttons.clear();
		scrollBeam.buttons.clear();
		scrollHelmet.buttons.clear();
		scrollChestplate.buttons.clear();
		scrollLeggings.buttons.clear();
		scrollBoots.buttons.clear();
		EntityClientPlayerMP player = field_146297_k.field_71439_g;
		LinkedList<String> ids = new LinkedList<String>();
		LinkedList<IUpgrade> ups = new LinkedList<IUpgrade>();
		IUpgrade upgrade;
		String name;
		// An upgrade is listed only if it is both applicable to the current equipment and owned.
		// The matching ids and upgrades go into two parallel lists in entrySet order, which
		// becomes the button order within each scroll list.
		for (Map.Entry<String, IUpgrade> entry : Upgrades.UPGRADES.entrySet()) {
			upgrade = entry.getValue();
			if (upgrade.isApplicable(player, heldItem, helmet, chestplate,
					leggings, boots)
					&& upgrade.hasUpgrade(player, heldItem, helmet, chestplate,
							leggings, boots)) {
				ids.add(entry.getKey());
				ups.add(upgrade);
			}
		}
		GuiScrollButtons scroll;
		int length = ids.size();
		// Both iterators advance once per loop pass, so entry i of ids stays paired with entry i
		// of ups.
		Iterator<String> idsIt = ids.iterator();
		Iterator<IUpgrade> upsIt = ups.iterator();
		for (int i = 0; i < length; i++) {
			name = idsIt.next();
			upgrade = upsIt.next();
			scroll = null;
			// The upgrade's category alone decides which of the six lists gets its button.
			switch (upgrade.getCategory()) {
			case MASTER:
				scroll = scrollPlayer;
				break;
			case HELD_ITEM:
				scroll = scrollBeam;
				break;
			case HELMET:
				scroll = scrollHelmet;
				break;
			case CHESTPLATE:
				scroll = scrollChestplate;
				break;
			case LEGGINGS:
				scroll = scrollLeggings;
				break;
			case BOOTS:
				scroll = scrollBoots;
				break;
			}
			scroll.addButton(new UpgradeButton(scroll, name, upgrade, heldItem,
					helmet, chestplate, leggings, boots));
		}
		// Runs after every button has been added, so each list's scroll state is computed from its
		// final button count.
		scrollPlayer.updateScroll();
		scrollBeam.updateScroll();
		scrollHelmet.updateScroll();
		scrollChestplate.updateScroll();
		scrollLeggings.updateScroll();
		scrollBoots.updateScroll();
	}

	@Override
	public boolean func_73868_f() {
		return false;
	}

	@Override
	protected void func_73869_a(char chr, int code) {
		// Escape closes the screen and returns focus to the game. Other keys go to the focused
		// list.
		if (code == Keyboard.KEY_ESCAPE) {
			this.field_146297_k.func_147108_a(null);
			this.field_146297_k.func_71381_h();
		} else {
			if (focused != null)
				focused.keyTyped(chr, code);
		}
	}

	@Override
	public void func_73863_a(int mx, int my, float partial) {
		Gui.func_73734_a(0, 0, field_146294_l, field_146295_m, 0xff000000);
		scrollPlayer.drawScreen(mx, my, partial);
		scrollHelmet.drawScreen(mx, my, partial);
		scrollChestplate.drawScreen(mx, my, partial);
		scrollLeggings.drawScreen(mx, my, partial);
		scrollBoots.drawScreen(mx, my, partial);
		scrollBeam.drawScreen(mx, my, partial);
		// Each header strip is 20 px tall, matching the 20 px gap left above each list in
		// func_73866_w_; labels sit 6 px down inside the strip.
		Gui.func_73734_a(0, ly1, field_146294_l, ly1 + 20, 0xff7f7f7f);
		Gui.func_73734_a(0, ly2, field_146294_l, ly2 + 20, 0xff7f7f7f);
		Gui.func_73734_a(0, ly3, field_146294_l, ly3 + 20, 0xff7f7f7f);
		Gui.func_73734_a(w, 0, field_146294_l - w, field_146295_m, 0xff7f7f7f);
		field_146289_q.func_78276_b(labelHelmet, lx1, ly1 + 6, 0x000000);
		field_146289_q.func_78276_b(labelPlayer, lx2, ly1 + 6, 0x000000);
		field_146289_q.func_78276_b(labelChestplate, lx1, ly2 + 6, 0x000000);
		field_146289_q.func_78276_b(labelLeggings, lx2, ly2 + 6, 0x000000);
		field_146289_q.func_78276_b(labelBeam, lx1, ly3 + 6, 0x000000);
		field_146289_q.func_78276_b(labelBoots, lx2, ly3 + 6, 0x000000);
		// Origin of the armour picture, offset from the screen centre. With a 480 by 270 screen,
		// ox = 240 - 46 = 194 and oy = 135 - 94 = 41, so the 92 by 128 chestplate spans x 194 to
		// 286 and y 41 to 169.
		final int ox = (field_146294_l >> 1) - 46, oy = (field_146295_m >> 1) - 94;
		Tessellator t = Tessellator.field_78398_a;
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glColor4f(1f, 1f, 1f, 1f);
		TextureManager manager = Minecraft.func_71410_x().func_110434_K();
		int y, cx, cy;
		// Connector end points: x1 and x2 bound the horizontal bar from the left column's edge to
		// 30 px left of the picture, and x3 and x4 bound the bar from 120 px right of ox to the
		// right column's edge.
		final int x1 = w + 3, x2 = ox - 30, x3 = ox + 120, x4 = lx2 - 3;
		// Pieces are drawn in the order leggings, boots, chestplate, helmet, beam, so each later
		// picture covers an earlier one where they overlap. For example, the chestplate's bottom
		// edge at oy + 128 covers the top of the leggings, which start at oy + 88.
		if (leggingsTex != null) {
			drawTexRect(t, manager, leggingsTex, ox + 9, oy + 88, ox + 84,
					oy + 142);
			// The connector meets the middle of the matching row, h / 2 below its top. Texturing
			// is off and the colour is black while it is drawn, and both are restored afterwards
			// so the next drawTexRect is not tinted.
			y = ly2 + h / 2;
			cx = ox + 67;
			cy = oy + 140;
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(0, 0, 0, 1.0f);
			t.func_78382_b();
			// The first four vertices make a horizontal bar 4 px thick from x3 to x4. The next
			// four join the bar's inner end at x3 to the point (cx, cy) on the picture.
			t.func_78377_a(x3, y + 2, field_73735_i);
			t.func_78377_a(x4, y + 2, field_73735_i);
			t.func_78377_a(x4, y - 2, field_73735_i);
			t.func_78377_a(x3, y - 2, field_73735_i);
			t.func_78377_a(cx, cy + 2, field_73735_i);
			t.func_78377_a(x3, y + 2, field_73735_i);
			t.func_78377_a(x3, y - 2, field_73735_i);
			t.func_78377_a(cx, cy - 2, field_73735_i);
			t.func_78381_a();
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(1f, 1f, 1f, 1f);
		}
		if (bootsTex != null) {
			drawTexRect(t, manager, bootsTex, ox + 8, oy + 132, ox + 84,
					oy + 188);
			y = ly3 + h / 2;
			cx = ox + 83;
			cy = oy + 190;
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(0, 0, 0, 1.0f);
			t.func_78382_b();
			t.func_78377_a(x3, y + 2, field_73735_i);
			t.func_78377_a(x4, y + 2, field_73735_i);
			t.func_78377_a(x4, y - 2, field_73735_i);
			t.func_78377_a(x3, y - 2, field_73735_i);
			t.func_78377_a(cx, cy + 2, field_73735_i);
			t.func_78377_a(x3, y + 2, field_73735_i);
			t.func_78377_a(x3, y - 2, field_73735_i);
			t.func_78377_a(cx, cy - 2, field_73735_i);
			t.func_78381_a();
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(1f, 1f, 1f, 1f);
		}
		if (chestplateTex != null) {
			drawTexRect(t, manager, chestplateTex, ox, oy, ox + 92, oy + 128);
			y = ly2 + h / 2;
			cx = ox + 5;
			cy = oy + 50;
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(0, 0, 0, 1.0f);
			t.func_78382_b();
			// Mirror of the right-side connector: a bar from x1 to x2, then a slanted piece from
			// x2 to (cx, cy).
			t.func_78377_a(x1, y + 2, field_73735_i);
			t.func_78377_a(x2, y + 2, field_73735_i);
			t.func_78377_a(x2, y - 2, field_73735_i);
			t.func_78377_a(x1, y - 2, field_73735_i);
			t.func_78377_a(x2, y + 2, field_73735_i);
			t.func_78377_a(cx, cy + 2, field_73735_i);
			t.func_78377_a(cx, cy - 2, field_73735_i);
			t.func_78377_a(x2, y - 2, field_73735_i);
			t.func_78381_a();
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(1f, 1f, 1f, 1f);
		}
		if (helmetTex != null) {
			drawTexRect(t, manager, helmetTex, ox + 33, oy + 7, ox + 59,
					oy + 41);
			y = ly1 + h / 2;
			cx = ox + 30;
			cy = oy + 10;
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(0, 0, 0, 1.0f);
			t.func_78382_b();
			t.func_78377_a(x1, y + 2, field_73735_i);
			t.func_78377_a(x2, y + 2, field_73735_i);
			t.func_78377_a(x2, y - 2, field_73735_i);
			t.func_78377_a(x1, y - 2, field_73735_i);
			t.func_78377_a(x2, y + 2, field_73735_i);
			t.func_78377_a(cx, cy + 2, field_73735_i);
			t.func_78377_a(cx, cy - 2, field_73735_i);
			t.func_78377_a(x2, y - 2, field_73735_i);
			t.func_78381_a();
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(1f, 1f, 1f, 1f);
		}
		if (hasBeam) {
			drawTexRect(t, manager, BEAM, ox + 5, oy + 80, ox + 28, oy + 142);
			y = ly3 + h / 2;
			cx = ox + 3;
			cy = oy + 97;
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(0, 0, 0, 1.0f);
			t.func_78382_b();
			t.func_78377_a(x1, y + 2, field_73735_i);
			t.func_78377_a(x2, y + 2, field_73735_i);
			t.func_78377_a(x2, y - 2, field_73735_i);
			t.func_78377_a(x1, y - 2, field_73735_i);
			t.func_78377_a(x2, y + 2, field_73735_i);
			t.func_78377_a(cx, cy + 2, field_73735_i);
			t.func_78377_a(cx, cy - 2, field_73735_i);
			t.func_78377_a(x2, y - 2, field_73735_i);
			t.func_78381_a();
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glColor4f(1f, 1f, 1f, 1f);
		}
		GL11.glDisable(GL11.GL_BLEND);
	}

	/**
	 * Binds tex and stretches the whole texture, u and v from 0 to 1, over the rectangle. v = 1 is
	 * placed at y2, the bottom edge, so the image appears upright.
	 */
	public void drawTexRect(Tessellator t, TextureManager manager,
			ResourceLocation tex, float x1, float y1, float x2, float y2) {
		manager.func_110577_a(tex);
		t.func_78382_b();
		t.func_78374_a(x1, y2, field_73735_i, 0, 1);
		t.func_78374_a(x2, y2, field_73735_i, 1, 1);
		t.func_78374_a(x2, y1, field_73735_i, 1, 0);
		t.func_78374_a(x1, y1, field_73735_i, 0, 0);
		t.func_78381_a();
	}

	/**
	 * Splits the screen into two side columns and three equal rows. With a width of 480, w =
	 * min(160, 230) = 160, so the centre column is 160 px. At widths above 620 the cap of 230
	 * makes the centre grow instead. With a height of 270, h = 90, and each list is 70 px tall
	 * below its 20 px header.
	 */
	public void func_73866_w_() {
		w = Math.min((field_146294_l - 160) / 2, 230);
		h = field_146295_m / 3;
		lx1 = 0;
		lx2 = field_146294_l - w;
		ly1 = 0;
		ly2 = h;
		ly3 = h << 1;
		scrollHelmet.setPosition(lx1, ly1 + 20, w, h - 20);
		scrollPlayer.setPosition(lx2, ly1 + 20, w, h - 20);
		scrollChestplate.setPosition(lx1, ly2 + 20, w, h - 20);
		scrollLeggings.setPosition(lx2, ly2 + 20, w, h - 20);
		scrollBeam.setPosition(lx1, ly3 + 20, w, h - 20);
		scrollBoots.setPosition(lx2, ly3 + 20, w, h - 20);
	}

	@Override
	public void func_146274_d() {
		// The parent handler runs first, then the raw event position is converted to GUI
		// coordinates. X is scaled by field_146294_l over field_71443_c; for example 300 on a
		// 960-px field with a GUI width of 480 gives 150. Y is scaled the same way and flipped,
		// because LWJGL counts Y from the bottom.
		super.func_146274_d();

		int mx = Mouse.getEventX() * field_146294_l
				/ field_146297_k.field_71443_c;
		int my = field_146295_m - Mouse.getEventY() * field_146295_m
				/ field_146297_k.field_71440_d - 1;

		// While the focused list is being dragged, focus stays with it even if the pointer leaves
		// its area. Otherwise focus follows the pointer, and the lists do not overlap, so at most
		// one matches.
		if (focused == null || !focused.scrolling) {
			focused = isHovered(mx, my, scrollPlayer) ? scrollPlayer
					: isHovered(mx, my, scrollHelmet) ? scrollHelmet
							: isHovered(mx, my, scrollChestplate) ? scrollChestplate
									: isHovered(mx, my, scrollLeggings) ? scrollLeggings
											: isHovered(mx, my, scrollBoots) ? scrollBoots
													: isHovered(mx, my,
															scrollBeam) ? scrollBeam
															: null;
		}

		// Raw mouse input, such as the wheel, is passed on only when no drag is in progress; drags
		// go through func_146273_a instead.
		if (focused != null && !focused.scrolling)
			focused.handleMouseInput();
	}

	@Override
	protected void func_73864_a(int mx, int my, int mb) {
		// A press goes only to the list under the pointer; presses elsewhere are ignored.
		if (isHovered(mx, my, scrollPlayer))
			scrollPlayer.mouseClicked(mx, my, mb);
		else if (isHovered(mx, my, scrollHelmet))
			scrollHelmet.mouseClicked(mx, my, mb);
		else if (isHovered(mx, my, scrollChestplate))
			scrollChestplate.mouseClicked(mx, my, mb);
		else if (isHovered(mx, my, scrollLeggings))
			scrollLeggings.mouseClicked(mx, my, mb);
		else if (isHovered(mx, my, scrollBoots))
			scrollBoots.mouseClicked(mx, my, mb);
		else if (isHovered(mx, my, scrollBeam))
			scrollBeam.mouseClicked(mx, my, mb);
	}

	/**
	 * Drag motion reaches the focused list only while its scrolling flag is set.
	 */
	protected void func_146273_a(int mx, int my, int mb, long time) {
		if (focused != null && focused.scrolling)
			focused.mouseClickMove(mx, my, mb, time);
	}

	/**
	 * Releasing any button clears the scrolling flag of every list, so the next mouse event can
	 * move focus again.
	 */
	protected void func_146286_b(int mx, int my, int event) {
		scrollBeam.scrolling = false;
		scrollBoots.scrolling = false;
		scrollLeggings.scrolling = false;
		scrollChestplate.scrolling = false;
		scrollHelmet.scrolling = false;
		scrollPlayer.scrolling = false;
	}

	/**
	 * The bounds are half-open: a point exactly at x + width or y + height is outside.
	 */
	private boolean isHovered(int mx, int my, GuiScrollButtons scroll) {
		return mx >= scroll.x && mx < scroll.x + scroll.width
				&& my >= scroll.y && my < scroll.y + scroll.height;
	}

	/**
	 * The label and enabled state are read once, at construction, from the stacks passed in. They
	 * change only when setUpgrades builds new buttons.
	 */
	public static class UpgradeButton extends ScrollButton {

		public final String upgradeId;

		public final IUpgrade upgrade;

		public UpgradeButton(GuiScrollButtons scroll, String upgradeId,
				IUpgrade upgrade, ItemStack heldItem, ItemStack helmet,
				ItemStack chestplate, ItemStack leggings, ItemStack boots) {
			super(scroll, upgrade.getLocalizedName(Minecraft.func_71410_x().field_71439_g,
					heldItem, helmet, chestplate, leggings, boots));
			this.upgradeId = upgradeId;
			this.upgrade = upgrade;
			enabled = upgrade.isEnabled(Minecraft.func_71410_x().field_71439_g,
					heldItem, helmet, chestplate, leggings, boots);
		}

		@Override
		public void onClick(Minecraft mc, int mx, int my) {
			super.onClick(mc, mx, my);
			// mx is relative to the button. The rightmost square, height px wide, is the "X" part;
			// for a 200 by 20 button, that is mx from 180 to 199. A click there sends only the id.
			// A click anywhere else sends the id with the opposite of the current enabled state.
			if (mx >= width - height)
				Main.network.sendToServer(new UpgradeStatePacket(upgradeId));
			else
				Main.network.sendToServer(new UpgradeStatePacket(upgradeId,
						!enabled));
		}

		@Override
		public void drawButton(Minecraft mc, int oX, int oY, int mx, int my,
				boolean canHover) {
			FontRenderer fontrenderer = mc.field_71466_p;
			mc.func_110434_K().func_110577_a(buttonTextures);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// The main area and the "X" square are hit-tested separately, so at most one of
			// hovered and hovered2 is true.
			hovered = canHover && mx >= 0 && my >= 0 && mx < width - height
					&& my < height;
			int hoverState = getHoverState(hovered);
			boolean hovered2 = canHover && mx >= width - height && my >= 0
					&& mx < width && my < height;
			int xHoverState = hovered2 ? 2 : 1;
			GL11.glEnable(GL11.GL_BLEND);
			// The separate alpha factors GL_ONE and GL_ZERO keep the source alpha.
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			// This local width shadows the field and holds the main area's width without the
			// square. oX2 is where the square starts.
			int width = this.width - height;
			int oX2 = oX + this.width - height;
			// Each part is drawn as two halves, one from the left edge and one from the right edge
			// of the 200 px texture, so both end caps show. The texture row 46 + hoverState * 20
			// selects the hover state.
			func_73729_b(oX, oY, 0, 46 + hoverState * 20, width / 2, height);
			func_73729_b(oX + width / 2, oY, 200 - width / 2, 46 + hoverState * 20,
					width / 2, height);
			func_73729_b(oX2, oY, 0, 46 + xHoverState * 20, height / 2, height);
			func_73729_b(oX2 + height / 2, oY, 200 - height / 2,
					46 + xHoverState * 20, height / 2, height);
			// packedFGColour overrides everything when non-zero. Otherwise the label is 0xFFFFA0
			// when enabled and hovered, 0xE0E0E0 when enabled, and 0xA0A0A0 when disabled. (height
			// - 8) / 2 centres an 8 px tall text line, which gives an offset of 6 for a 20 px
			// button.
			int color = packedFGColour != 0 ? packedFGColour : enabled ? (hovered ? 16777120
					: 14737632)
					: 10526880;
			func_73732_a(fontrenderer, displayString, oX + width / 2, oY
					+ (height - 8) / 2, color);
			// The "X" colour depends only on its own hover state, not on enabled, so it never uses
			// the disabled grey.
			color = packedFGColour != 0 ? packedFGColour
					: hovered2 ? 16777120 : 14737632;
			func_73732_a(fontrenderer, "X", oX2 + height / 2, oY
					+ (height - 8) / 2, color);
		}

	}

}
