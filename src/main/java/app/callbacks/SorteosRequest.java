package app.callbacks;

import com.pelnelio.droid.StatsResponseListener;

public final class SorteosRequest extends v2.m_2{

	public SorteosRequest(StatsResponseListener src,ErrorResponseLogger2 dest){
		super(1,
				"http://www.app-server.example/LN/SorteosLN.txt",
				src, dest);
	}

}
