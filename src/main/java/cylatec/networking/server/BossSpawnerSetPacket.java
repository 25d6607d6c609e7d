/*
 * Carries a settings update for a TileEntityBossSpawner from its GUI to the server. The GUI's
 * write method fills the payload, and the server keeps the raw buffer in fromBytes. In
 * handleServerSide it reads three int coordinates and hands the rest to the tile's read method.
 */
package cylatec.networking.server;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.client.gui.GuiBossSpawner;
import cylatec.tileentity.TileEntityBossSpawner;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BossSpawnerSetPacket extends ServerPacket{
	
	@SideOnly(Side.CLIENT)
	GuiBossSpawner gui;
	/**
	 * Held from fromBytes until handleServerSide reads it, so the reads there must follow the
	 * order in which the GUI wrote the data.
	 */
	ByteBuf buf;
	public BossSpawnerSetPacket() { }
	
	@SideOnly(Side.CLIENT)
	public BossSpawnerSetPacket(GuiBossSpawner gui) {
		this.gui = gui;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.buf = buf;
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		gui.write(buf);
	}
	
	@Override
	public void handleServerSide(EntityPlayerMP player) {
		World world = player.field_70170_p;
		int tx = buf.readInt();
		int ty = buf.readInt();
		int tz = buf.readInt();
		TileEntity te = world.func_147438_o(tx, ty, tz);
		// The tile is updated only if it has the matching type, both player checks pass and the
		// value measured from the block centre is at most 64.0.
		if(te instanceof TileEntityBossSpawner && player.func_70003_b(2, "") && player.field_71075_bZ.field_75098_d && player.func_70092_e(tx + 0.5D, ty + 0.5D, tz + 0.5D) <= 64.0D) {
			TileEntityBossSpawner tile = (TileEntityBossSpawner) te;
			tile.read(buf);
			tile.func_70296_d();
		}
	}
	
	public static class Handler extends ServerPacket.Handler<BossSpawnerSetPacket> {}

}
