package cylatec.blocks;

/** A block that counts as sand (Util.isSand). */
public interface ISand
{
}
