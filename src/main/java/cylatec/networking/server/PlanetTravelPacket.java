package cylatec.networking.server;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import cylatec.api.universe.ShipGuiPlanet;
import cylatec.entity.item.EntityMetroidShip;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.DimensionManager;

/**
 * The ship's star map asks to fly to a planet (by its prefixed id). A player riding their ship is
 * taken to the planet's dimension, if it exists and is not the current one, and lands in the ship.
 */
public class PlanetTravelPacket extends ServerPacket {

	private String id;

	public PlanetTravelPacket() {}

	public PlanetTravelPacket(String id) {
		this.id = id;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		ByteBufUtils.writeUTF8String(buf, id);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		ShipGuiPlanet planet = ShipGuiPlanet.PLANETS.get(id);
		if (planet == null || !DimensionManager.isDimensionRegistered(planet.dimension) || planet.dimension == player.field_71093_bK || !(player.field_70154_o instanceof EntityMetroidShip)) return;
		player.field_70154_o.func_70106_y();
		player.func_70078_a(null);
		planet.transferPlayerHere(player);
		EntityMetroidShip ship = new EntityMetroidShip(player.field_70170_p, player);
		player.field_70170_p.func_72838_d(ship);
		player.func_70078_a(ship);
	}

	public static class Handler extends ServerPacket.Handler<PlanetTravelPacket> {}
}
