/*
 * Wraps a vanilla S35PacketUpdateTileEntity so it can travel through this channel. The constructor
 * encodes it into a private ByteBuf, toBytes copies those bytes out, and fromBytes keeps a copy of
 * what arrives. handleClientSide decodes the bytes back into an S35 packet and forwards it to the
 * inner tile entity of a TileEntityImitation at the packet's coordinates.
 */
package cylatec.networking.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.IOException;

import cylatec.Main;
import cylatec.tileentity.TileEntityImitation;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class ImitationUpdateTileEntityPacket extends ClientPacket {

    /**
     * Holds the encoded vanilla packet bytes, set either by the constructor or by fromBytes.
     */
    private ByteBuf packet;

    public ImitationUpdateTileEntityPacket() {}
    
    public ImitationUpdateTileEntityPacket(S35PacketUpdateTileEntity packet) {
        try {
            this.packet = Unpooled.buffer();
            // If encoding throws, the exception is only printed, and the buffer keeps whatever was
            // written before the failure.
            packet.func_148840_b(new PacketBuffer(this.packet));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // copy() gives a separate buffer, so the data does not depend on the incoming buffer
        // afterwards.
        this.packet = buf.copy();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // packet's reader index stays, so one instance can be written once for each player.
        buf.writeBytes(packet, packet.readerIndex(), packet.readableBytes());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void handleClientSide() {
        try {
            S35PacketUpdateTileEntity packet = new S35PacketUpdateTileEntity();
            // Decoding reads through this.packet and advances its reader index.
            packet.func_148837_a(new PacketBuffer(this.packet));
            TileEntity te = Minecraft.func_71410_x().field_71441_e.func_147438_o(packet.func_148856_c(), packet.func_148855_d(), packet.func_148854_e());
            if (te instanceof TileEntityImitation) {
                TileEntityImitation tile = (TileEntityImitation) te;
                // Nothing happens when no imitation tile sits at those coordinates or it holds no
                // inner tile entity.
                if (tile.getTileEntity() != null)
                    tile.getTileEntity().onDataPacket(Minecraft.func_71410_x().func_147114_u().func_147298_b(), packet);
            }
        } catch (IOException e) {
            // Decode failures are logged, not propagated.
            Main.LOGGER.error("Failed to handle a packet!", e);
        }
    }
    
    public static class Handler extends ClientPacket.Handler<ImitationUpdateTileEntityPacket> {}

}
