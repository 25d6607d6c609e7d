/*
 * Holds the per-player state for the mod, attached to each player under the key "mc3" by register
 * and fetched with get. It covers phazon and hyper mode, a logbook of unlocked entries, ship
 * ownership and upgrades, a stored grapple item and a per-tick music override. readFromTag and
 * writeToTag save and restore most of these fields under matching keys, and onDeath resets the
 * combat and movement fields. Logbook changes are made on the server by setEntry, which sends a
 * LogbookPacket so the client can apply the same change through setEntryClient.
 */
package cylatec;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import cylatec.api.data.LockOn;
import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;
import cylatec.entity.item.EntityMetroidShip;
import cylatec.networking.client.LogbookPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S29PacketSoundEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class MC3DataPlayer extends MC3Data {

	/**
	 * Nested compounds keyed by the dot-separated parts of an entry path, with a boolean at each
	 * leaf.
	 */
	public NBTTagCompound logbook = new NBTTagCompound();
	public float phazon = 0F;
	public byte overloadTicks = 0;
	public boolean morph = false;
	public boolean screw = false;
	private final EntityPlayer player;
	/**
	 * register and get must use the same key, or get finds nothing attached.
	 */
	public static final String EXT_PROP_NAME = "mc3";
	public byte boost = 0;
	private HyperType hyperType = HyperType.NONE;
	public short hyperTicks;
	public static Random rand = new Random();
	public boolean hasShip;
	public NBTTagCompound shipUpgrades = new NBTTagCompound();
	/**
	 * Replaced with a new random ID by addShip and on every upgrade change, and the new value is
	 * pushed to the player's ship entities.
	 */
	public UUID shipID = UUID.randomUUID();
	public byte charge;
	public byte prevCharge;
	public LockOn lock;
	public float useMissile = 0;
	public boolean spawned = false;

	private String musicOverride = null;
	private String prevOverride = null;
	/**
	 * -1 lets any override with priority 0 or higher win after each tickMusic reset.
	 */
	private int musicOverridePriority = -1;
	public float gY;
	public float gA;

	/** Stored grapple item. */
	private ItemStack grappleItem;
	/** Set whenever the stored grapple item is replaced or reloaded. */
	public boolean grappleItemChanged = false;

	public MC3DataPlayer(EntityPlayer player) {
		super(player);
		this.player = player;
	}

	public static final void register(EntityPlayer player) {
		player.registerExtendedProperties(EXT_PROP_NAME, new MC3DataPlayer(player));
	}

	/**
	 * Does anything only when all four armor slots hold Metroid armor that reports hasPED. A hit
	 * then lands with probability chance: with chance 0.25, rand.nextDouble() is below it about
	 * one call in four. The first hit sets phazon from 0 to 1, and later hits add overload, so 1
	 * with overload 0.5 becomes 1.5. Each hit also switches hyper type to CORRUPT.
	 */
	public static void phazonDamage(EntityPlayer target, float chance, float overload) {

		ItemStack helmet = target.func_82169_q(0);
		ItemStack chestplate = target.func_82169_q(1);
		ItemStack leggings = target.func_82169_q(2);
		ItemStack boots = target.func_82169_q(3);

		// Each && stops at the first failure, so an item is only cast to IMetroidArmor after
		// isMetroidArmor accepts it.
		if(MetroidArmorHelper.isMetroidArmor(helmet) && ((IMetroidArmor)helmet.func_77973_b()).hasPED(helmet, target)
				&& MetroidArmorHelper.isMetroidArmor(chestplate) && ((IMetroidArmor)chestplate.func_77973_b()).hasPED(chestplate, target)
				&& MetroidArmorHelper.isMetroidArmor(leggings) && ((IMetroidArmor)leggings.func_77973_b()).hasPED(leggings, target)
				&& MetroidArmorHelper.isMetroidArmor(boots) && ((IMetroidArmor)boots.func_77973_b()).hasPED(boots, target)) {

			if(MC3DataPlayer.rand.nextDouble() < chance) {
				MC3DataPlayer data = get(target);
				data.phazon = data.phazon == 0 ? 1F : data.phazon + overload;
				data.setHyperType(HyperType.CORRUPT);
			}
		}
	}

	public static final MC3DataPlayer get(EntityPlayer player) {
		return (MC3DataPlayer) player.getExtendedProperties(EXT_PROP_NAME);
	}

	public ItemStack getGrappleItem() {
		return grappleItem;
	}

	/**
	 * Every replacement raises grappleItemChanged, even if the same stack is stored again.
	 */
	public void setGrappleItem(ItemStack stack) {
		grappleItem = stack;
		grappleItemChanged = true;
	}

	@Override
	public void readFromTag(NBTTagCompound tag) {
		super.readFromTag(tag);
		phazon = tag.func_74760_g("phazon");
		overloadTicks = tag.func_74771_c("overloadTicks");
		morph = tag.func_74767_n("morph");
		screw = tag.func_74767_n("screw");
		// The old boost is kept so a drop across 100 can be caught: from 120 to 80, field_70138_W
		// is capped at 0.5.
		byte prevBoost = boost;
		boost = tag.func_74771_c("boost");

		if(boost < 100 & prevBoost >= 100) {
			if(player.field_70138_W > 0.5F) {
				player.field_70138_W = 0.5F;
			}
		}

		// The hyper type is saved as an ordinal, so reordering the HyperType constants changes
		// what saved data means.
		hyperType = HyperType.values()[tag.func_74771_c("hyperType")];
		hyperTicks = tag.func_74765_d("hyperTicks");
		logbook = (NBTTagCompound)tag.func_74781_a("logbook");

		// A missing logbook becomes an empty compound, so the logbook methods never start from
		// null.
		if(logbook == null) logbook = new NBTTagCompound();

		hasShip = tag.func_74767_n("hasShip");

		// The ship ID and upgrades are read only when hasShip is set, matching writeToTag.
		// Otherwise the current field values are kept.
		if(hasShip) {
			shipID = new UUID(tag.func_74763_f("shipIDMost"), tag.func_74763_f("shipIDLeast"));
			shipUpgrades = tag.func_74775_l("shipUpgrades");
		}

		NBTTagCompound grappleTag = tag.func_74775_l("grappleItem");
		grappleItem = grappleTag == null ? null : ItemStack.func_77949_a(grappleTag);
		// Set on every load so anything that watches the flag re-reads the grapple item.
		grappleItemChanged = true;
	}

	@Override
	public void writeToTag(NBTTagCompound tag) {
		super.writeToTag(tag);
		tag.func_74776_a("phazon", phazon);
		tag.func_74774_a("overloadTicks", overloadTicks);
		tag.func_74757_a("morph", morph);
		tag.func_74757_a("screw", screw);
		tag.func_74774_a("boost", boost);
		tag.func_74774_a("hyperType", (byte) getHyperType().ordinal());
		tag.func_74777_a("hyperTicks", hyperTicks);
		tag.func_74782_a("logbook", logbook);

		tag.func_74757_a("hasShip", hasShip);

		if(hasShip) {
			tag.func_74772_a("shipIDMost", shipID.getMostSignificantBits());
			tag.func_74772_a("shipIDLeast", shipID.getLeastSignificantBits());
			tag.func_74782_a("shipUpgrades", shipUpgrades);
		}

		// With no grapple item, no grappleItem key is written.
		if(grappleItem != null) {
			tag.func_74782_a("grappleItem", grappleItem.func_77955_b(new NBTTagCompound()));
		}

	}

	@Override
	public void onDeath() {
		super.onDeath();
		phazon = 0;
		overloadTicks = 0;
		hyperType = HyperType.NONE;
		hyperTicks = 0;
		morph = false;
		screw = false;
		lock = null;
		boost = 0;
		player.field_70138_W = 0.5F;
		spawned = false;
	}

	@Override
	public void init(Entity entity, World world) {}

	/** Returns true if the entry is unlocked in the player's logbook. For nested entries use entry.subentry.subsubentry */
	public boolean getEntry(String entry) {
		// For "a.b.c", it walks a and then b through both LogBookEntries.map and the logbook,
		// creating empty compounds in the logbook for missing steps. It then tests c: if c names a
		// map of entries, the result is true when any leaf under it is unlocked.
		String[] keys = entry.split("\\.");

		NBTTagCompound tag = logbook;
		Map map = LogBookEntries.map;

		for(int i = 0; i < keys.length - 1; i++) {

			String key = keys[i];

			map = (Map) map.get(key);

			if(tag.func_74781_a(key) == null) {
				tag.func_74782_a(key, new NBTTagCompound());
			}

			tag = tag.func_74775_l(key);
		}

		String key = keys[keys.length - 1];
		Object obj = map.get(key);

		if(obj instanceof Map) {
			return parseEntriesForUnlocked(tag.func_74775_l(key), (Map<String, Object>) obj);
		} else {
			return tag.func_74767_n(key);
		}
	}

	/** Returns true if any entry in the map is unlocked, false otherwise */
	private static boolean parseEntriesForUnlocked(NBTTagCompound tag, Map<String, Object> map) {
		// Searches depth first and returns true at the first unlocked leaf. Missing keys read as
		// false.
		if(tag == null) return false;

		for(Map.Entry<String, Object> entry : map.entrySet()) {
			if((entry.getValue() instanceof Map ? parseEntriesForUnlocked(tag.func_74775_l(entry.getKey()), (Map<String, Object>) entry.getValue()) : tag.func_74767_n(entry.getKey()))) {
				return true;
			}
		}

		return false;
	}

	/** @return True if the boolean is succesfully set, false if it is already set, or this is the client */
	public boolean setEntry(String entry, Boolean value) {
		// On the client it returns false and changes nothing, because only the server's logbook is
		// the source that gets synced.
		if(player.field_70170_p.field_72995_K) return false;

		String[] keys = entry.split("\\.");
		NBTTagCompound tag = logbook;

		for(int i = 0; i < keys.length - 1; i++) {

			String key = keys[i];

			// A non-compound value at an intermediate key is replaced with a compound so the path
			// can continue.
			if(!(tag.func_74781_a(key) instanceof NBTTagCompound)) {
				tag.func_74782_a(key, new NBTTagCompound());
			}

			tag = tag.func_74775_l(key);
		}

		// A missing leaf reads as false, so setting false on an absent entry returns false and
		// sends no packet.
		if(tag.func_74767_n(keys[keys.length - 1]) != value) {
			tag.func_74757_a(keys[keys.length - 1], value);
			// Sends the change to this player only, so their client copy matches through
			// setEntryClient.
			Main.network.sendTo(new LogbookPacket(entry, value), (EntityPlayerMP) player);
			return true;
		} else {
			return false;
		}
	}

	@SideOnly(Side.CLIENT)
	public void setEntryClient(String entry, Boolean value) {
		// Follows the same path logic as setEntry. When the value changes it posts two translated
		// chat lines: "msg.unlock" and "log." plus the entry path.
		String[] keys = entry.split("\\.");
		NBTTagCompound tag = logbook;

		for(int i = 0; i < keys.length - 1; i++) {

			String key = keys[i];

			if(!(tag.func_74781_a(key) instanceof NBTTagCompound)) {
				tag.func_74782_a(key, new NBTTagCompound());
			}

			tag = tag.func_74775_l(key);
		}

		if(tag.func_74767_n(keys[keys.length - 1]) != value) {
			tag.func_74757_a(keys[keys.length - 1], value);
			player.func_145747_a(new ChatComponentTranslation("msg.unlock"));
			player.func_145747_a(new ChatComponentTranslation("log."+entry));
		}
	}

	public boolean addShip() {
		// Only one ship per player. A new ship gets a fresh ID and an empty upgrade compound.
		if(hasShip) return false;

		hasShip = true;
		shipID = UUID.randomUUID();
		shipUpgrades = new NBTTagCompound();

		return true;
	}

	public boolean applyShipUpgrade(String upgrade) {
		// Returns false if there is no ship or the upgrade is already set. Otherwise it sets the
		// upgrade and issues a new ship ID. It then scans every loaded entity in every server
		// world and gives each ship owned by this player the new ID and the upgrade compound.
		if(hasShip && shipUpgrades != null && !shipUpgrades.func_74767_n(upgrade)) {
			shipUpgrades.func_74757_a(upgrade, true);
			shipID = UUID.randomUUID();

			for(WorldServer world : MinecraftServer.func_71276_C().field_71305_c) {
				for(Object obj : world.field_72996_f) {
					if(obj instanceof EntityMetroidShip) {
						EntityMetroidShip ship = (EntityMetroidShip) obj;
						if(ship.belongsToPlayer(player)) {
							ship.setShipUUID(shipID);
							ship.setShipTag(shipUpgrades);
						}
					}
				}
			}
			return true;
		}
		return false;
	}

	public void removeShipUpgrade(String upgrade) {
		// Unlike applyShipUpgrade, this does not check whether the upgrade was set. It stores
		// false rather than removing the key, and it always issues a new ID and updates owned
		// ships.
		if(hasShip && shipUpgrades != null) {

			shipUpgrades.func_74757_a(upgrade, false);
			shipID = UUID.randomUUID();

			for(WorldServer world : MinecraftServer.func_71276_C().field_71305_c) {
				for(Object obj : world.field_72996_f) {
					if(obj instanceof EntityMetroidShip) {
						EntityMetroidShip ship = (EntityMetroidShip) obj;
						if(ship.belongsToPlayer(player)) {
							ship.setShipUUID(shipID);
							ship.setShipTag(shipUpgrades);
						}
					}
				}
			}
		}
	}

	public boolean hasShipUpgrade(String upgrade) {
		return !hasShip || shipUpgrades == null ? false : shipUpgrades.func_74767_n(upgrade);
	}

	public HyperType getHyperType() {
		return hyperType;
	}

	public void setHyperType(HyperType hyperType) {

		// The switch reads the old hyperType before the assignment below, so that assignment must
		// stay last. Going from NONE to PED or CORRUPT sends "mc3:hyper.in" to this player at
		// their position. Going from PED or CORRUPT to NONE sends "mc3:hyper.out". Other changes,
		// and non-server players, get no sound.
		if (player instanceof EntityPlayerMP) {

				EntityPlayerMP playerMP = (EntityPlayerMP) player;

				switch(this.hyperType) {
				case NONE:
					if(hyperType == HyperType.PED || hyperType == HyperType.CORRUPT) {
						playerMP.field_71135_a.func_147359_a(new S29PacketSoundEffect("mc3:hyper.in", player.field_70165_t, player.field_70163_u, player.field_70161_v, 1, 1));
					}
					break;
				case PED:
				case CORRUPT:
					if(hyperType == HyperType.NONE) {
						playerMP.field_71135_a.func_147359_a(new S29PacketSoundEffect("mc3:hyper.out", player.field_70165_t, player.field_70163_u, player.field_70161_v, 1, 1));
					}
					break;
				default:break;
				}
		}

		this.hyperType = hyperType;
	}

	public void setMusicOverride(String music, int priority) {
		// An override only replaces the current one if its priority is strictly higher. With
		// priorities 2, then 1, then 2, the first stays; a later priority 3 replaces it.
		if(priority > musicOverridePriority) {
			musicOverridePriority = priority;
			musicOverride = music;
		}
	}

	public String getMusicOverride() {
		return musicOverride;
	}

	public String getPrevMusicOverride() {
		return prevOverride;
	}

	public void tickMusic() {
		// Call once per tick after the override has been read. The finished tick's value is kept
		// for getPrevMusicOverride so callers can detect a change.
		prevOverride = musicOverride;
		musicOverride = null;
		musicOverridePriority = -1;
	}

}
