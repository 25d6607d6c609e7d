package cylatec.networking.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import cylatec.client.gui.GuiBGMSetter;
import cylatec.client.gui.GuiBossSpawner;
import cylatec.client.gui.GuiEntityTester;
import cylatec.tileentity.TileEntityBGMSetter;
import cylatec.tileentity.TileEntityBossSpawner;
import cylatec.tileentity.TileEntityEntityTester;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;

/**
 * Opens the screen of a BGM setter, entity tester or boss spawner with the tile's data, exactly
 * the bytes its write(ByteBuf) gives, which the screen's constructor reads.
 */
public class TileGuiPacket extends ClientPacket {

	private byte kind;
	private ByteBuf data;
	
	public TileGuiPacket() {}
	
	public TileGuiPacket(TileEntity tile) {
		data = Unpooled.buffer();
		if (tile instanceof TileEntityBGMSetter) {
			((TileEntityBGMSetter) tile).write(data);
		} else if (tile instanceof TileEntityEntityTester) {
			kind = 1;
			((TileEntityEntityTester) tile).write(data);
		} else {
			kind = 2;
			((TileEntityBossSpawner) tile).write(data);
		}
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		kind = buf.readByte();
		data = buf.copy();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeByte(kind);
		// Written without moving data's reader, so the message can be encoded for several players.
		buf.writeBytes(data, data.readerIndex(), data.readableBytes());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide() {
		Minecraft.func_71410_x().func_147108_a(kind == 0 ? new GuiBGMSetter(data) : kind == 1 ? new GuiEntityTester(data) : new GuiBossSpawner(data));
	}
	
	public static class Handler extends ClientPacket.Handler<TileGuiPacket> {}
}
