/*
 * Holds the configured results and picks one at random, weighted by each result's chance, or finds
 * one by its id.
 */
package src.com.ssomar.CustomPiglinsTrades.Results;

import java.util.List;

public class ResultSelector {

    private List<Result> results;
    private int count;

    public ResultSelector(List<Result> list) {
        this.results = list;
        this.count = 0;
        for (Result r : list) count += r.getChance();
    }

    // weighted pick by each result's chance
    public Result getRandomResult(){
        // Draws 1 to count; with chances 10 and 30 (count 40), 1-10 picks the first and 11-40 the
        // second.
        int random = (int) (Math.random() * this.count + 1);
        int cpt = 0;
        for (Result r : results){
            cpt += r.getChance();
            if (random <= cpt) return r;
        }
        return null;
    }

    public boolean containsId(String id){
        for (Result r : results) if (r.getId().equals(id)) return true;
        return false;
    }

    public Result getById(String id) {
        for (Result r : results) if (r.getId().equals(id)) return r;
        return null;
    }
}
