/*
 * A screen for editing a boss spawner. It builds a client-only TileEntityBossSpawner from packet
 * bytes, binds four text fields and a toggle button to that copy, and on Done sends the copy back
 * through BossSpawnerSetPacket, which calls write. Keystrokes update the copy immediately, so the
 * packet always carries what the fields show.
 */
package cylatec.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import cylatec.Main;
import cylatec.networking.server.BossSpawnerSetPacket;
import cylatec.tileentity.TileEntityBossSpawner;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;

/**
 * Edits the boss spawner: the boss (an entity name) and its spawn point, relative to the block or
 * not, held in a copy of the tile entity, whose read and write give the byte layout.
 */
@SideOnly(Side.CLIENT)
public class GuiBossSpawner extends GuiScreen
{
	public final ArrayList<GuiTextField> textList = new ArrayList<GuiTextField>();
	public GuiButton relBtn;
	public GuiTextField xTxt, yTxt, zTxt, bossTxt;
	public final TileEntityBossSpawner spawner = new TileEntityBossSpawner();
	int offX, offY;

	/**
	 * Order matters: it reads the block coordinates first, then the spawner's own fields via
	 * spawner.read, matching the order the bytes were sent in.
	 */
	public GuiBossSpawner(ByteBuf buf)
	{
		spawner.field_145851_c = buf.readInt();
		spawner.field_145848_d = buf.readInt();
		spawner.field_145849_e = buf.readInt();
		spawner.read(buf);
	}

	@Override
	public void func_73866_w_()
	{
		// initGui runs again when the window is resized, so the button and field lists are cleared
		// first to avoid adding duplicates.
		field_146292_n.clear();
		textList.clear();
		// Centres a 200 by 120 panel. For example, a width of 427 gives an offX of (427 - 200) >>
		// 1 = 113.
		offX = (field_146294_l - 200) >> 1;
		offY = (field_146295_m - 120) >> 1;
		field_146292_n.add(relBtn = new GuiButton(101, offX, offY, 200, 20, I18n.func_135052_a("gui.mc3.entitytester.relative", spawner.relative)));
		field_146292_n.add(new GuiButton(200, offX, offY + 100, 100, 20, I18n.func_135052_a("gui.done")));
		field_146292_n.add(new GuiButton(201, offX + 100, offY + 100, 100, 20, I18n.func_135052_a("gui.cancel")));
		// The fields sit in 20-pixel rows starting 21 pixels down. The column to their left is
		// left free for the labels.
		textList.add(xTxt = new GuiTextField(field_146289_q, offX + 21, offY + 21, 178, 18));
		textList.add(yTxt = new GuiTextField(field_146289_q, offX + 21, offY + 41, 178, 18));
		textList.add(zTxt = new GuiTextField(field_146289_q, offX + 21, offY + 61, 178, 18));
		textList.add(bossTxt = new GuiTextField(field_146289_q, offX + 21, offY + 81, 178, 18));
		xTxt.func_146180_a(Double.toString(spawner.x));
		yTxt.func_146180_a(Double.toString(spawner.y));
		zTxt.func_146180_a(Double.toString(spawner.z));
		bossTxt.func_146180_a(spawner.boss);
	}

	@Override
	protected void func_73864_a(int mx, int my, int mb)
	{
		// Every field receives the click, so clicking one focuses it and unfocuses the others.
		super.func_73864_a(mx, my, mb);
		for(GuiTextField text : textList)
			text.func_146192_a(mx, my, mb);
	}

	@Override
	protected void func_73869_a(char chr, int code)
	{
		super.func_73869_a(chr, code);
		for(GuiTextField text : textList)
			text.func_146201_a(chr, code);
		// Each coordinate is re-read from its field after every key, passing the current value to
		// GuiBGMSetter.checkDouble. The boss name is copied unchanged.
		spawner.x = GuiBGMSetter.checkDouble(xTxt, spawner.x);
		spawner.y = GuiBGMSetter.checkDouble(yTxt, spawner.y);
		spawner.z = GuiBGMSetter.checkDouble(zTxt, spawner.z);
		spawner.boss = bossTxt.func_146179_b();
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		switch(button.field_146127_k)
		{
		case 101:
			// Flips the flag and relabels the button in one expression.
			relBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.relative", (spawner.relative = !spawner.relative));
			break;
		// There is no break here: Done sends the packet and then falls through to Cancel's code,
		// which closes the screen.
		case 200:
			Main.network.sendToServer(new BossSpawnerSetPacket(this));
		case 201:
			field_146297_k.func_147108_a(null);
			// This returns mouse focus to the game after the screen closes.
			field_146297_k.func_71381_h();
			break;
		}
	}

	@Override
	public void func_73863_a(int mx, int my, float partial)
	{
		func_146278_c(0);
		super.func_73863_a(mx, my, partial);
		for(GuiTextField text : textList)
			text.func_146194_f();
		String[] labels = {"x", "y", "z", "id"};
		// Label rows start at offY + 26, five pixels below each field's top, so the 8-pixel text
		// sits inside the 18-pixel field.
		for(int i = 0; i < 4; i++)
			func_73731_b(field_146289_q, labels[i], offX + 3, offY + 26 + i * 20, 0xFFFFFF);
	}

	/**
	 * Called when building BossSpawnerSetPacket. It writes only the spawner's own fields, not the
	 * block coordinates the constructor read.
	 */
	public void write(ByteBuf buf)
	{
		spawner.write(buf);
	}
}
