// Stand-in for the Galacticraft API (stubs/): the members the mod calls.
package micdoodle8.mods.galacticraft.api.entity;

/** Marks an entity that Galacticraft's low gravity leaves alone. */
public interface IAntiGrav
{
}
