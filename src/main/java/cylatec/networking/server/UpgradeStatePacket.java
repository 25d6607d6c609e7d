/*
 * Asks the server to enable, disable or remove an upgrade by its id. The server checks, in turn,
 * that the id is registered in Upgrades.UPGRADES, that the upgrade applies to the held item and
 * armour, and that the player has it. It logs a warning and stops at the first failed check, then
 * acts on op.
 */
package cylatec.networking.server;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import cylatec.Main;
import cylatec.api.upgrades.IUpgrade;
import cylatec.api.upgrades.Upgrades;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class UpgradeStatePacket extends ServerPacket {
	
	/**
	 * 0 enables, 1 disables and 2 removes. The boolean constructor maps true to 0 and false to 1.
	 * Any other value passes the checks and then does nothing.
	 */
	private byte op;
	private String id;
	
	public UpgradeStatePacket() { }
	
	public UpgradeStatePacket(String id, boolean enabled) {
		this.op = enabled? (byte) 0 : (byte) 1;
		this.id = id;
	}
	
	public UpgradeStatePacket(String id) {
		this.op = 2;
		this.id = id;
	}
	
	@Override
	public void fromBytes(ByteBuf b) {
		this.op = b.readByte();
		this.id = ByteBufUtils.readUTF8String(b);
	}
	
	@Override
	public void toBytes(ByteBuf b) {
		b.writeByte(this.op);
		ByteBufUtils.writeUTF8String(b, this.id);
	}
	
	@Override
	public void handleServerSide(EntityPlayerMP player) {
		IUpgrade upgrade = Upgrades.UPGRADES.get(this.id);
		if(upgrade == null) {
			Main.LOGGER.warn("no such upgrade: " + this.id);
			return;
		}
		ItemStack stack = player.func_70694_bm();
		// Armour slots 3 down to 0 are passed as head, chest, legs and feet, in that order.
		ItemStack slotHead = player.func_82169_q(3);
		ItemStack slotChest = player.func_82169_q(2);
		ItemStack slotLegs = player.func_82169_q(1);
		ItemStack slotFeet = player.func_82169_q(0);
		if(!upgrade.isApplicable(player, stack, slotHead, slotChest, slotLegs, slotFeet)) {
			Main.LOGGER.warn("upgrade not applicable: " + this.id);
			return;
		}
		boolean hasUpgrade = upgrade.hasUpgrade(player, stack, slotHead, slotChest, slotLegs, slotFeet);
		if(!hasUpgrade) {
			Main.LOGGER.warn("upgrade not acquired: " + this.id);
			return;
		}
		switch(op) {
		case 0:
			// Enabling an upgrade that is already enabled, or disabling one that is already
			// disabled, only logs a warning.
			if(!upgrade.isEnabled(player, stack, slotHead, slotChest, slotLegs, slotFeet)) {
				upgrade.setEnabled(player, stack, slotHead, slotChest, slotLegs, slotFeet, true);
			} else {
				Main.LOGGER.warn("upgrade not disabled: " + this.id);
				return;
			}
			break;
		case 1:
			if(upgrade.isEnabled(player, stack, slotHead, slotChest, slotLegs, slotFeet)) {
				upgrade.setEnabled(player, stack, slotHead, slotChest, slotLegs, slotFeet, false);
			} else {
				Main.LOGGER.warn("upgrade not enabled: " + this.id);
				return;
			}
			break;
		case 2:
			// Each stack that tryRemove returns is dropped at the player. A null drop is logged;
			// otherwise the dropped item's field_145804_b is zeroed and func_145797_a is given the
			// player's func_70005_c_.
			ItemStack[] removed = upgrade.tryRemove(player, stack, slotHead, slotChest, slotLegs, slotFeet);
			for(ItemStack removedStack : removed) {
				if(upgrade != null) {
					EntityItem dropped = player.func_71019_a(removedStack, false);
					if(dropped == null) Main.LOGGER.warn("Could not drop upgrade " + removedStack.func_82833_r());
					else {
						dropped.field_145804_b = 0;
						dropped.func_145797_a(player.func_70005_c_());
					}
				}
			}
			break;
		}
	}
	
	public static class Handler extends ServerPacket.Handler<UpgradeStatePacket> {}
}
