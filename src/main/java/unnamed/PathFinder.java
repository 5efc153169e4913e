/*
 * Finds routes in two unrelated spaces. findPath on map ids runs a breadth-first search over the
 * per-map link lists in the static loader, so loader must be set before that call. findPath on
 * Nodes runs an A* search over the tile grid sized by DeviceInfo. It snaps both endpoints to a
 * nearby passable cell, then expands in eight directions at straight cost 10 and diagonal cost 14.
 * Passability, from isPassable, ties the tile search together, and Node equality by coordinates
 * lets the closed set work as a lookup by cell.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PathFinder {

   /** The link table of map travel, loaded by MapController before it asks for a route. */
   public static LinkScheduler loader;

   /**
    * The route with the fewest hops from one map to another over the loader's links: the links
    * in order (empty when both are the same map), or null when no links join them.
    */
   public static MenuList findPath(int fromMap, int toMap) {
      // via[m] keeps the link that first reached map m. Map ids must be valid indexes into
      // loader.linksFrom.
      LinkTable.Link[] via = new LinkTable.Link[loader.linksFrom.length];
      boolean[] seen = new boolean[loader.linksFrom.length];
      List<Integer> queue = new ArrayList<>();
      queue.add(fromMap);
      // Marking maps when they are queued keeps each map in the queue at most once. Because the
      // queue is visited in order, the first link to reach a map lies on a fewest-hop route.
      seen[fromMap] = true;
      for (int q = 0; q < queue.size(); q++) {
         int map = queue.get(q);
         if (map == toMap) {
            MenuList route = new MenuList();
            // Walks back from toMap and inserts each link at the front, so links A→B and B→C come
            // out in that order. When fromMap equals toMap the loop never runs.
            for (int m = toMap; m != fromMap; m = via[m].fromMap)
               route.insertElementAt(via[m], 0);
            return route;
         }
         for (int i = 0; i < loader.linksFrom[map].size(); i++) {
            LinkTable.Link link = (LinkTable.Link) loader.linksFrom[map].elementAt(i);
            if (!seen[link.toMap]) {
               seen[link.toMap] = true;
               via[link.toMap] = link;
               queue.add(link.toMap);
            }
         }
      }
      return null;
   }

   // Octile-style distance estimate: diagonal steps are cheaper than two straight ones
   private static int heuristic(int x1, int y1, int x2, int y2) {
     int dx= Math.abs(x1 - x2);
     int dy= Math.abs(y1 - y2);
     // Integer division truncates toward zero, e.g. dx=3, dy=5 gives 8 - 18/10 = 8 - 1 = 7.
     return dx+ dy+ -6 * Math.min(dx, dy) / 10;
  }



/**
 * Returns the cells from the snapped start to the snapped goal, both included, each as a
 * coordinate-only Node, or null when either endpoint stays blocked or the goal is unreachable.
 */
public static List<Node> findPath(Node start, Node goal) {
  int height= DeviceInfo.rows, width= DeviceInfo.columns;
  start= findNearestWalkable(start);
  goal= findNearestWalkable(goal);

  if (!isPassable(start.x, start.y) || !isPassable(goal.x, goal.y))
      return null;

  List<Node> open= new ArrayList<>();
  Set<Node> closed= new HashSet<>();
  open.add(new Node(start.x, start.y, 0,
                    heuristic(start.x, start.y, goal.x, goal.y), null));

  // Indexes 0 to 3 are the straight moves up, right, down and left. Indexes 4 to 7 are diagonals,
  // whose cost of 14 approximates 10·√2.
  int[] dx = {0, 1, 0, -1,  1, 1, -1, -1};
  int[] dy= {-1, 0, 1, 0,  -1, 1, -1,  1};
  int[] stepCost= {10, 10, 10, 10, 14, 14, 14, 14};

  while (!open.isEmpty()) {
      Node current= null;
      int lowest= Integer.MAX_VALUE;
      int currentIndex= -1;

      // Picks the open node with the lowest cost plus estimate. Ties go to the node with the
      // smaller estimate, which is the one nearer the goal.
      for (int i= 0; i < open.size(); i++) {
          Node node= open.get(i);

          if (node.total() < lowest
              || (node.total() == lowest
                  && node.estimate < current.estimate)) {
              lowest= node.total();
              current= node;
              currentIndex= i;
          }
      }

      open.remove(currentIndex);
      // A closed cell is skipped from then on, even if a cheaper route to it turns up later.
      closed.add(current);

      if (current.x == goal.x && current.y == goal.y) {
          List<Node> path= new ArrayList<>();
          Node curr= current;

          // The start node's anchor is null, which ends the walk. The reversal then puts the start
          // first.
          while (curr != null) {
              path.add(new Node(curr.x, curr.y));
              curr= curr.anchor;
          }

          Collections.reverse(path);
          return path;
      }

      for (int i= 0; i < 8; i++) {
          int nx= current.x+ dx[i];
          int ny= current.y+ dy[i];
          if (nx < 0 || nx >= width || ny < 0 || ny >= height)
              continue;
          if (!isPassable(nx, ny))
              continue;
          // Diagonal moves need at least one of the two adjacent straight cells open
          if (i >= 4) {
              // A move from (2,2) to (3,3) is allowed when (3,2) or (2,3) is passable.
              if (!isPassable(current.x+ dx[i], current.y)
                  && !isPassable(current.x, current.y+ dy[i]))
                  continue;
          }
          // A fresh Node(nx, ny) works as a lookup key because equals and hashCode compare only x
          // and y.
          if (closed.contains(new Node(nx, ny)))
              continue;

          int cost= current.cost+ stepCost[i];
          int estimate= heuristic(nx, ny, goal.x, goal.y);

          Node existing= null;
          for (Node n : open) {
              if (n.x == nx && n.y == ny) {
                  existing= n;
                  break;
              }
          }
          if (existing == null) {
              open.add(new Node(nx, ny, cost, estimate, current));
          } else if (cost < existing.cost) {
              existing.cost= cost;
              existing.anchor= current;
          }
      }
  }
  return null;
}
    // A cell is passable when it and the cell above it are both empty
    private static boolean isPassable(int x, int y) {
       // Cells outside the grid count as blocked, so the ring search can probe past the edges.
       if (x< 0 || x >= DeviceInfo.columns || y< 0
           || y >= DeviceInfo.rows)
           return false;
       if (TileMap.tileAt(x, y) != 0)
           return false;
       // A tile value of 0 means empty. Row 0 has no cell above it, so only its own tile is
       // checked.
       if (y > 0 && TileMap.tileAt(x, y- 1) != 0)
           return false;
       return true;
    }

// Searches square rings of growing radius (up to 5) for a passable cell
private static Node findNearestWalkable(Node n) {
   if (isPassable(n.x, n.y))
         return n;
   // The abs(dx)==r or abs(dy)==r test keeps only the ring's border; for r=1 that is the eight
   // neighbours. The first passable cell in dx-then-dy order wins. If nothing is found within
   // radius 5, n is returned unchanged and findPath's check rejects it.
   for (int r= 1; r <= 5; r++)
      for (int dx= -r; dx <= r; dx++)
          for (int dy= -r; dy <= r; dy++)
              if (Math.abs(dx) == r || Math.abs(dy) == r) {
                 int nx= n.x+ dx;
                 int ny= n.y+ dy;
                 if (isPassable(nx, ny))
                      return new Node(nx, ny);
              }
      return n;
   }

    /**
     * Search state for one cell: cost from the start, estimate to the goal, and anchor as the
     * predecessor.
     */
    public static class Node {
      public int x;
      public int y;
      public int cost;
      public int estimate;
      public Node anchor;

    public Node(int x, int y) {
          this.x= x;
          this.y= y;
          this.cost= 0;
          this.estimate= 0;
          this.anchor= null;
      }
      public Node(int x, int y, int g, int h, Node parent) {
         this.x= x;
         this.y= y;
         this.cost= g;
         this.estimate= h;
         this.anchor= parent;
      }
      public int total() {
         return cost + estimate;
      }

      @Override
      public boolean equals(Object o) {
         if (!(o instanceof Node))
             return false;
         Node other= (Node) o;
         return this.x == other.x && this.y == other.y;
      }

      @Override
      public int hashCode() {
         // Packs x into the high 16 bits and y into the low ones. Coordinates from 0 to 65535 give
         // distinct hashes.
         return (x << 16) | y;
      }
  }
}
