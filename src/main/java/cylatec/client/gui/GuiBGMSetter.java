/*
 * A screen that edits a region read from a ByteBuf: a shape mode (box, cylinder or sphere), a
 * relative flag, up to six coordinates, a priority and a music string. read fills the values,
 * func_73866_w_ builds the buttons and text fields and copies the values into them, and every key
 * press parses the fields back into the values. Done sends a BGMSetterSetPacket built from this
 * screen and then closes it. read and write share one byte layout in which the mode decides how
 * many doubles follow, so the two must change together.
 */
package cylatec.client.gui;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import cylatec.Main;
import cylatec.networking.server.BGMSetterSetPacket;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiBGMSetter extends GuiScreen
{
	protected static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");
	public final ArrayList<GuiTextField> textList = new ArrayList<GuiTextField>();
	public GuiButton modeBtn, relBtn, okay, cancel, supBtn;
	public GuiTextField xTxt, yTxt, zTxt, x2rTxt, y2hTxt, z2Txt, priorTxt, musicTxt;
	public String music;
	/**
	 * Index into modes: 0 is box, 1 is cylinder and 2 is sphere.
	 */
	byte mode;
	boolean relative;
	public final String[] modes = { "box", "cylinder", "sphere" };
	/**
	 * For a box, x2r, y2h and z2 are the second corner. For a cylinder, x2r and y2h are the radius
	 * and the height. A sphere uses only x2r, as its radius.
	 */
	double x, y, z, x2r, y2h, z2;
	/**
	 * Read from the buffer and written back unchanged; nothing on this screen edits them.
	 */
	int tx, ty, tz;
	int priority, offX, offY;
	public int sup = 0;
	public String musStr;
	public String priorStr;
		
	public GuiBGMSetter(ByteBuf buf)
	{
		read(buf);
		musStr = I18n.func_135052_a("gui.mc3.bgmsetter.music");
		priorStr = I18n.func_135052_a("gui.mc3.bgmsetter.priority");
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void func_73866_w_()
	{
		// This method runs every time the screen is initialised, so the old fields are dropped
		// before new ones are added.
		textList.clear();
		// Centres the 400 by 160 panel: a screen 480 wide gives offX 40.
		offX = (field_146294_l - 400) >> 1;
		offY = (field_146295_m - 160) >> 1;
		modeBtn = new GuiButton(100, offX, offY, 200, 20, I18n.func_135052_a("gui.mc3.entitytester.mode." + modes[mode]));
		field_146292_n.add(modeBtn);
		relBtn = new GuiButton(101, offX + 200, offY, 200, 20, I18n.func_135052_a("gui.mc3.entitytester.relative", relative));
		field_146292_n.add(relBtn);
		okay = new GuiButton(200, offX, offY + 140, 200, 20, I18n.func_135052_a("gui.done"));
		field_146292_n.add(okay);
		cancel = new GuiButton(201, offX + 200, offY + 140, 200, 20, I18n.func_135052_a("gui.cancel"));
		field_146292_n.add(cancel);
		xTxt = new GuiTextField(field_146289_q, offX + 21, offY + 21, 178, 18);
		textList.add(xTxt);
		yTxt = new GuiTextField(field_146289_q, offX + 21, offY + 41, 178, 18);
		textList.add(yTxt);
		zTxt = new GuiTextField(field_146289_q, offX + 21, offY + 61, 178, 18);
		textList.add(zTxt);
		x2rTxt = new GuiTextField(field_146289_q, offX + 21, offY + 81, 178, 18);
		textList.add(x2rTxt);
		y2hTxt = new GuiTextField(field_146289_q, offX + 21, offY + 101, 178, 18);
		textList.add(y2hTxt);
		z2Txt = new GuiTextField(field_146289_q, offX + 21, offY + 121, 178, 18);
		textList.add(z2Txt);
		priorTxt = new GuiTextField(field_146289_q, offX + 201, offY + 41, 198, 18);
		textList.add(priorTxt);
		musicTxt = new GuiTextField(field_146289_q, offX + 201, offY + 121, 198, 18);
		textList.add(musicTxt);
		// Raises the music field's length limit to Short.MAX_VALUE.
		musicTxt.func_146203_f(Short.MAX_VALUE);
		// The fields are filled from the values read or last parsed, so rebuilding the screen
		// keeps the edits.
		setTexts();
		
		// Disables and hides the fields the current shape does not use: a cylinder has no z2, and
		// a sphere also has no y2h.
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
		
	}
	
	@Override
	protected void func_73864_a(int mx, int my, int mb)
	{
		super.func_73864_a(mx, my, mb);
		for(GuiTextField text : textList)
			text.func_146192_a(mx, my, mb);
	}
	
	@Override
	protected void func_73869_a(char chr, int code)
	{
		super.func_73869_a(chr, code);
		// Every field receives the key, and fields without focus ignore it.
		for(GuiTextField text : textList)
			text.func_146201_a(chr, code);
		// Every field is parsed again after each key, and text that does not parse is replaced by
		// the last good value. Example: clearing "1.0" leaves an empty field, which fails to parse
		// and is reset to "1.0", so a numeric field can never be left empty.
		x = checkDouble(xTxt, x);
		y = checkDouble(yTxt, y);
		z = checkDouble(zTxt, z);
		x2r = checkDouble(x2rTxt, x2r);
		y2h = checkDouble(y2hTxt, y2h);
		z2 = checkDouble(z2Txt, z2);
		priority = checkInt(priorTxt, priority);
		music = musicTxt.func_146179_b();
	}
	
	private void setTexts()
	{
		xTxt.func_146180_a(Double.toString(x));
		yTxt.func_146180_a(Double.toString(y));
		zTxt.func_146180_a(Double.toString(z));
		x2rTxt.func_146180_a(Double.toString(x2r));
		y2hTxt.func_146180_a(Double.toString(y2h));
		z2Txt.func_146180_a(Double.toString(z2));
		priorTxt.func_146180_a(Integer.toString(priority));
		musicTxt.func_146180_a(music);
	}
	
	static double checkDouble(GuiTextField field, double def)
	{
		try { return Double.parseDouble(field.func_146179_b()); }
		catch(Exception e) { field.func_146180_a(Double.toString(def)); }
		return def;
	}
	
	private int checkInt(GuiTextField field, int def)
	{
		try { return Integer.parseInt(field.func_146179_b()); }
		catch(Exception e) { field.func_146180_a(Integer.toString(def)); }
		return def;
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		switch(button.field_146127_k)
		{
		case 100:
			// Cycles through 0, 1, 2 and back to 0. Each step changes only what differs from the
			// previous mode: moving to 1 hides z2 while y2h is already shown, moving to 2 hides
			// y2h while z2 is already hidden, and moving to 0 shows both again.
			mode++;
			if(mode == 3) mode = 0;
			modeBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.mode." + modes[mode]);
			if(mode == 0)
			{
				y2hTxt.func_146184_c(true);
				y2hTxt.func_146189_e(true);
				z2Txt.func_146184_c(true);
				z2Txt.func_146189_e(true);
			}
			else if(mode == 1)
			{
				z2Txt.func_146184_c(false);
				z2Txt.func_146189_e(false);
			}
			else
			{
				y2hTxt.func_146184_c(false);
				y2hTxt.func_146189_e(false);
			}
			break;
		case 101:
			// Flips relative and shows the new value in the button label in one step.
			relBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.relative", (relative = !relative));
			break;
		case 200:
			// No break: after sending, Done falls through to the cancel case, so both buttons
			// close the screen.
			Main.network.sendToServer(new BGMSetterSetPacket(this));
		case 201:
			// Closes the screen and returns focus to the game.
			field_146297_k.func_147108_a(null);
			field_146297_k.func_71381_h();
			break;
		}
	}
	
	@Override
	public void func_73863_a(int mx, int my, float partial)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		func_146278_c(0);
		GL11.glPushMatrix();
		GL11.glTranslatef(0.0F, 0.0F, 1.0F);
		super.func_73863_a(mx, my, partial);
		for(GuiTextField element : textList)
			element.func_146194_f();
		if(mode == 0)
		{
			func_73731_b(field_146289_q, "x1", offX + 3, offY + 26, 0xFFFFFF);
			func_73731_b(field_146289_q, "y1", offX + 3, offY + 46, 0xFFFFFF);
			func_73731_b(field_146289_q, "z1", offX + 3, offY + 66, 0xFFFFFF);
			func_73731_b(field_146289_q, "x2", offX + 3, offY + 86, 0xFFFFFF);
			func_73731_b(field_146289_q, "y2", offX + 3, offY + 106, 0xFFFFFF);
			func_73731_b(field_146289_q, "z2", offX + 3, offY + 126, 0xFFFFFF);
		}
		else
		{
			func_73731_b(field_146289_q, "x", offX + 3, offY + 26, 0xFFFFFF);
			func_73731_b(field_146289_q, "y", offX + 3, offY + 46, 0xFFFFFF);
			func_73731_b(field_146289_q, "z", offX + 3, offY + 66, 0xFFFFFF);
			func_73731_b(field_146289_q, "r", offX + 3, offY + 86, 0xFFFFFF);
			if(mode == 1) func_73731_b(field_146289_q, "h", offX + 3, offY + 106, 0xFFFFFF);
		}
		
		// Right-column labels are centred on offX + 300, the middle of the right-hand column,
		// which is 200 pixels wide. Example: a priority label 60 pixels wide starts at offX + 270.
		int w = field_146289_q.func_78256_a(priorStr);
		func_73731_b(field_146289_q, priorStr, (offX + 300) - w / 2, offY + 26, 0xFFFFFF);
		
		w = field_146289_q.func_78256_a(musStr);
		func_73731_b(field_146289_q, musStr, (offX + 300) - w / 2, offY + 106, 0xFFFFFF);
		GL11.glPopMatrix();
	}

	public void read(ByteBuf buf)
	{
		tx = buf.readInt();
		ty = buf.readInt();
		tz = buf.readInt();
		mode = buf.readByte();
		relative = buf.readBoolean();
		// The mode button does not exist yet on the first read, which happens in the constructor
		// before any buttons are built.
		if(modeBtn != null) modeBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.mode." + modes[mode]);
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
		x2r = buf.readDouble();
		// Only the doubles the mode uses are in the buffer: six for a box, five for a cylinder and
		// four for a sphere.
		if(mode == 0 || mode == 1)
		{
			y2h = buf.readDouble();
			if(mode == 0) z2 = buf.readDouble();
		}
		music = ByteBufUtils.readUTF8String(buf);
		priority = buf.readInt();
	}

	public void write(ByteBuf buf)
	{
		buf.writeInt(tx);
		buf.writeInt(ty);
		buf.writeInt(tz);
		// The mode is written as a single byte, to match readByte in read.
		buf.writeBytes(new byte[] { mode });
		buf.writeBoolean(relative);
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
		buf.writeDouble(x2r);
		// The order and the mode-dependent fields here match read one for one.
		if(mode == 0 || mode == 1)
		{
			buf.writeDouble(y2h);
			if(mode == 0) buf.writeDouble(z2);
		}
		ByteBufUtils.writeUTF8String(buf, music);
		buf.writeInt(priority);
	}
}
