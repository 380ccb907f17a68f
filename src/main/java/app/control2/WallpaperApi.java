package app.control2;

import com.tools.control.center.simplecontrol.ios26.model.ApiResponse;
import com.tools.control.center.simplecontrol.ios26.model.WallpaperResponse;

import coroutine.Resumable;

import httpapi.HttpGet;

import java.util.List;

public interface WallpaperApi {
    /**
     * The path is relative to the REST client's base URL. The parsed list is delivered through the
     * continuation.
     */
    @HttpGet("wallpapers.json")
    Object fetchWallpapers(Resumable<? super ApiResponse<List<WallpaperResponse>>> continuation);
}
