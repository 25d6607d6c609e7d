package cylatec.blocks;

/** A block that counts as stone (Util.isStone). */
public interface IStone
{
}
