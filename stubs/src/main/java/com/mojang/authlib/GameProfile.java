// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile
{
	private final UUID id;
	private final String name;

	public GameProfile(UUID id, String name)
	{
		// Unlike authlib, a whitespace-only name passes here when the ID is null.
		if (id == null && (name == null || name.isEmpty())) throw new IllegalArgumentException("Name and ID cannot both be blank");
		this.id = id;
		this.name = name;
	}

	public UUID getId() { return id; }
	public String getName() { return name; }
	public boolean equals(Object o)
	{
		if (!(o instanceof GameProfile)) return false;
		GameProfile p = (GameProfile)o;
		return (id == null ? p.id == null : id.equals(p.id)) && (name == null ? p.name == null : name.equals(p.name));
	}

	public int hashCode() { return 31 * (id == null ? 0 : id.hashCode()) + (name == null ? 0 : name.hashCode()); }
	public String toString() { return "GameProfile{id=" + id + ", name=" + name + "}"; }
}
