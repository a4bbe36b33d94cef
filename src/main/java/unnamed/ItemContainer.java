package unnamed;

import java.util.List;

public class ItemContainer {

    public List<PatternCell> items;

}
