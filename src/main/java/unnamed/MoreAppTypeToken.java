package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class MoreAppTypeToken extends TypeToken<ArrayList<AppInfo>> {

	public Type type;

	public MoreAppTypeToken(MoreAppDialog dialog) {
		type = getType();
	}
}
