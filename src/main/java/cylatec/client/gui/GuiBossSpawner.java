package cylatec.client.gui;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import cylatec.Main;
import cylatec.networking.server.BossSpawnerSetPacket;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.resources.I18n;

/**
 * Edits the boss spawner at tx, ty, tz: the boss (an entity name) and its spawn point, relative to
 * the block or not. Layout after tx, ty, tz (TileEntityBossSpawner reads and writes the same):
 * boolean relative, double x, y, z, UTF-8 boss.
 */
@SideOnly(Side.CLIENT)
public class GuiBossSpawner extends GuiScreen
{
	public final ArrayList<GuiTextField> textList = new ArrayList<GuiTextField>();
	public GuiButton relBtn;
	public GuiTextField xTxt, yTxt, zTxt, bossTxt;
	public int tx, ty, tz;
	public boolean relative;
	public double x, y, z;
	public String boss;
	int offX, offY;

	public GuiBossSpawner(ByteBuf buf)
	{
		read(buf);
	}

	@Override
	public void func_73866_w_()
	{
		field_146292_n.clear();
		textList.clear();
		offX = (field_146294_l - 200) >> 1;
		offY = (field_146295_m - 120) >> 1;
		field_146292_n.add(relBtn = new GuiButton(101, offX, offY, 200, 20, I18n.func_135052_a("gui.mc3.entitytester.relative", relative)));
		field_146292_n.add(new GuiButton(200, offX, offY + 100, 100, 20, I18n.func_135052_a("gui.done")));
		field_146292_n.add(new GuiButton(201, offX + 100, offY + 100, 100, 20, I18n.func_135052_a("gui.cancel")));
		textList.add(xTxt = new GuiTextField(field_146289_q, offX + 21, offY + 21, 178, 18));
		textList.add(yTxt = new GuiTextField(field_146289_q, offX + 21, offY + 41, 178, 18));
		textList.add(zTxt = new GuiTextField(field_146289_q, offX + 21, offY + 61, 178, 18));
		textList.add(bossTxt = new GuiTextField(field_146289_q, offX + 21, offY + 81, 178, 18));
		xTxt.func_146180_a(Double.toString(x));
		yTxt.func_146180_a(Double.toString(y));
		zTxt.func_146180_a(Double.toString(z));
		bossTxt.func_146180_a(boss);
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
		for(GuiTextField text : textList)
			text.func_146201_a(chr, code);
		x = checkDouble(xTxt, x);
		y = checkDouble(yTxt, y);
		z = checkDouble(zTxt, z);
		boss = bossTxt.func_146179_b();
	}

	/** The parsed value, or def written back into a field that does not parse. */
	private static double checkDouble(GuiTextField field, double def)
	{
		try { return Double.parseDouble(field.func_146179_b()); }
		catch(Exception e) { field.func_146180_a(Double.toString(def)); }
		return def;
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		switch(button.field_146127_k)
		{
		case 101:
			relBtn.field_146126_j = I18n.func_135052_a("gui.mc3.entitytester.relative", (relative = !relative));
			break;
		case 200:
			Main.network.sendToServer(new BossSpawnerSetPacket(this));
		case 201:
			field_146297_k.func_147108_a(null);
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
		for(int i = 0; i < 4; i++)
			func_73731_b(field_146289_q, labels[i], offX + 3, offY + 26 + i * 20, 0xFFFFFF);
	}

	public void read(ByteBuf buf)
	{
		tx = buf.readInt();
		ty = buf.readInt();
		tz = buf.readInt();
		relative = buf.readBoolean();
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
		boss = ByteBufUtils.readUTF8String(buf);
	}

	public void write(ByteBuf buf)
	{
		buf.writeInt(tx);
		buf.writeInt(ty);
		buf.writeInt(tz);
		buf.writeBoolean(relative);
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
		ByteBufUtils.writeUTF8String(buf, boss);
	}
}
