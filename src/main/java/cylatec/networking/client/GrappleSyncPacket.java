/*
 * Carries a player's entity id and an item stack from the server to the client, where
 * handleClientSide looks the id up in the client world and stores the stack in that player's
 * MC3DataPlayer. fromBytes reads the fields in the order toBytes writes them: an int first, then
 * the stack through ByteBufUtils.
 */
package cylatec.networking.client;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The grapple item a player holds ready, so that clients can draw that player's grapple.
 */
public class GrappleSyncPacket extends ClientPacket {

	private int id;
	private ItemStack stack;
	
	/**
	 * No-argument constructor for the receiving side, where fromBytes fills both fields.
	 */
	public GrappleSyncPacket() {}
	
	public GrappleSyncPacket(EntityPlayer player, ItemStack stack) {
		this.id = player.func_145782_y();
		this.stack = stack;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		stack = ByteBufUtils.readItemStack(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		ByteBufUtils.writeItemStack(buf, stack);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide() {
		Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(id);
		// An id with no entity, or one that is not a player, is skipped, since instanceof is false
		// for null.
		if (entity instanceof EntityPlayer) MC3DataPlayer.get((EntityPlayer) entity).setGrappleItem(stack);
	}
	
	public static class Handler extends ClientPacket.Handler<GrappleSyncPacket> {}
}
