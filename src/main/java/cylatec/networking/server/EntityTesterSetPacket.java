/*
 * Sends a TileEntityEntityTester's settings from its GUI to the server. After the same type,
 * player and distance checks as the other setter packets, the server reads the fields directly
 * into the tile. The buffer is kept raw in fromBytes and parsed in handleServerSide. Entity names
 * at its end are kept only if they appear in the entities list.
 */
package cylatec.networking.server;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import cylatec.Main;
import cylatec.client.gui.GuiEntityTester;
import cylatec.tileentity.TileEntityEntityTester;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class EntityTesterSetPacket extends ServerPacket {
	
	@SideOnly(Side.CLIENT)
	GuiEntityTester gui;
	ByteBuf buf;
	/**
	 * Accepted names are "Player" plus the keys of EntityList.field_75625_b. Only the no-arg
	 * constructor fills the list; the GUI constructor leaves it empty, and only handleServerSide
	 * reads it.
	 */
	public final ArrayList<String> entities = new ArrayList<String>();
	public EntityTesterSetPacket() {
		entities.add("Player"); // Special
		entities.addAll(EntityList.field_75625_b.keySet());
	}
	
	@SideOnly(Side.CLIENT)
	public EntityTesterSetPacket(GuiEntityTester gui) {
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
		if(te instanceof TileEntityEntityTester && player.func_70003_b(2, "") && player.field_71075_bZ.field_75098_d && player.func_70092_e(tx + 0.5D, ty + 0.5D, tz + 0.5D) <= 64.0D) {
			TileEntityEntityTester tile = (TileEntityEntityTester) te;
			tile.mode = buf.readByte();
			tile.relative = buf.readBoolean();
			tile.x = buf.readDouble();
			tile.y = buf.readDouble();
			tile.z = buf.readDouble();
			tile.x2r = buf.readDouble();
			// Which extra doubles follow depends on the mode. Mode 0 sends y2h and z2, mode 1
			// sends only y2h, and any other mode sends neither, so the sender must write the same
			// shape.
			if(tile.mode == 0 || tile.mode == 1) {
				tile.y2h = buf.readDouble();
				if(tile.mode == 0) tile.z2 = buf.readDouble();
			}
			tile.min = buf.readShort();
			tile.max = buf.readShort();
			tile.enabled.clear();
			// Names run to the end of the buffer with no count, so they must come last. Clearing
			// enabled first means the received names replace the old set rather than adding to it.
			while(buf.readableBytes() > 0) {
				String name = ByteBufUtils.readUTF8String(buf);
				if(entities.contains(name)) {
					tile.enabled.add(name);
				} else {
					Main.LOGGER.warn("[EntityTester]: Invalid entity ID: " + name + ", ignoring");
				}
			}
			tile.func_70296_d();
		}
	}
	
	public static class Handler extends ServerPacket.Handler<EntityTesterSetPacket> {}

}
