/*
 * Checks LifeGame's update on a 5 by 5 grid whose edges wrap, against expected grids built from
 * cell coordinates.
 */
package to.ralravo.android.GameOfLiveWallpaper;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

public class LifeGameTest
{
	static Boolean[][] grid(int... cells)
	{
		Boolean[][] grid = new Boolean[5][5];
		for(Boolean[] column : grid)
			Arrays.fill(column, false);
		// The arguments are read as x, y pairs; an odd count fails with an index out of bounds.
		for(int c = 0; c < cells.length; c += 2)
			grid[cells[c]][cells[c + 1]] = true;
		return grid;
	}

	@Test
	public void blinkerTurnsAcrossTheWrappedEdges()
	{
		LifeGame life = new LifeGame(5, 5);
		// Upright through the top and bottom edge in column 0, then flat through the left and right edge.
		life.setStat(grid(0, 4, 0, 0, 0, 1));
		assertArrayEquals(grid(4, 0, 0, 0, 1, 0), life.update());
		assertArrayEquals(grid(0, 4, 0, 0, 0, 1), life.update());
	}

	@Test
	public void crowdedCellsDie()
	{
		LifeGame life = new LifeGame(5, 5);
		Boolean[][] full = grid();
		for(Boolean[] column : full)
			Arrays.fill(column, true);
		life.setStat(full);
		// With wrapping, every cell of a full 5 by 5 grid has 8 live neighbours, so all die.
		assertArrayEquals(grid(), life.update());
	}
}
