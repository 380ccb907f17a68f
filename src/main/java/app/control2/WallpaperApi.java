/*
 * Retrofit interface that fetches wallpapers.json relative to the base URL as a suspending call,
 * returning a response that holds a list of wallpapers.
 */
package app.control2;

import com.tools.control.center.simplecontrol.ios26.model.ApiResponse;
import com.tools.control.center.simplecontrol.ios26.model.WallpaperResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

import java.util.List;

public interface WallpaperApi {
    @GET("wallpapers.json")
    Object fetchWallpapers(Continuation<? super ApiResponse<List<WallpaperResponse>>> continuation);
}
