package contracts;

/**
 * A button on a screen (see contract.ButtonContract).
 */
public interface ButtonContract extends contract.ButtonContract {
}
