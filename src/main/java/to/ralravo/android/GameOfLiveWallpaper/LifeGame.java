/*
 * Conway's Game of Life on a grid whose edges wrap around. renew seeds about one cell in ten as
 * live. update computes each next generation into a second array and then swaps the two, and
 * counter counts generations toward finished. The array getStat returns becomes the write buffer
 * on the following update.
 */
package to.ralravo.android.GameOfLiveWallpaper;

public class LifeGame implements Dots
{
	private Boolean[][] stat = null, newstat = null, tmpstat = null;
	private int i, j, sizex, sizey, counter;
	
	public LifeGame(int sizex, int sizey)
	{
		this.sizex = sizex;
		this.sizey = sizey;
		counter = 0;
		stat = new Boolean[sizex][sizey];
		newstat = new Boolean[sizex][sizey];
		renew();
	}
	public void renew()
	{
		for(i = 0; i < sizex; i++)
			for(j = 0; j < sizey; j++)
				if((int)(Math.random() * 10) == 0)
					stat[i][j] = true;
				else
					stat[i][j] = false;
		counter = 0;
	}
	/**
	 * Unlike valueL, this treats cells outside the grid as dead.
	 */
	public int value(Boolean[][] stat, int x, int y)
	{
		if(x >= 0 && x < sizex && y >= 0 && y < sizey)
			return stat[x][y] == true ? 1 : 0;
		else
			return 0;
	}
	public int valueL(Boolean[][] stat, int x, int y)
	{
		// Adding the size first keeps the index non-negative. With sizex 54, x = -1 maps to 53 and
		// x = 54 maps to 0, which is valid for x from -sizex upward.
		return stat[(sizex + x) % sizex][(sizey + y) % sizey] ? 1 : 0;
	}
	public Boolean[][] update()
	{
		for(i = 0; i < sizex; i++)
			for(j = 0; j < sizey; j++)
			{
				int count = 0;
				count += valueL(stat, i - 1, j - 1);
				count += valueL(stat, i - 1, j);
				count += valueL(stat, i - 1, j + 1);
				count += valueL(stat, i, j - 1);
				count += valueL(stat, i, j + 1);
				count += valueL(stat, i + 1, j - 1);
				count += valueL(stat, i + 1, j);
				count += valueL(stat, i + 1, j + 1);
				// A live cell survives with 2 or 3 live neighbours, and a dead cell becomes live
				// with exactly 3.
				if(   stat[i][j] && (count == 2 || count == 3))
					newstat[i][j] = true;
				else if(!stat[i][j] && (count == 3))
					newstat[i][j] = true;
				else
					newstat[i][j] = false;
			}
		// The swap reuses the two arrays instead of allocating each generation. stat now holds the
		// new generation.
		tmpstat = stat;
		stat = newstat;
		newstat = tmpstat;
		counter++;
		return stat;
	}	
	public Boolean finished()
	{
		// True after 121 generations since the last renew.
		return counter > 120;
	}
	public Boolean[][] getStat()
	{
		return stat;
	}
	@Override
	public void setStat(Boolean[][] stat)
	{
		// The grid given must be at least sizex by sizey, since update indexes it that far.
		this.stat = stat;
	}
}
