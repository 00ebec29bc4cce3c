/*
 * Builds the app's objects from one another. A Context gives the DrawDatabase, whose three DAOs
 * make the local repository. A base URL gives Retrofit, then the ApiService, then the API and
 * remote repositories. The local and remote repositories together make the DrawRepository. The
 * module holds no state, so keeping a single instance of any result is up to whoever calls these
 * methods.
 */
package di;

import android.content.Context;

import com.example.dr1_draw_sketch.data.dao.DrawDatabase;
import com.example.dr1_draw_sketch.data.mapper.CategoryFilterMapper;
import com.example.dr1_draw_sketch.data.mapper.ImageMapper;
import com.example.dr1_draw_sketch.data.repository.DrawRepository;
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl;
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl;
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl;
import com.example.dr1_draw_sketch.data.repository.remote.ApiService;
import com.example.dr1_draw_sketch.shared.camera.CameraXCameraUseCase;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application's module: how each singleton of the application component is made. The
 * component's switching provider (FilterUiState) calls one method per provider id.
 */
public final class AppModule {
  public DrawDatabase provideDatabase(Context context) {
    return DrawDatabase.create(context);
  }

  public LocalRepositoryImpl provideLocalRepository(DrawDatabase database) {
    return new LocalRepositoryImpl(database.imageDao(), database.albumDao(), database.animeAlbumDao());
  }

  /**
   * Retrofit's builder rejects a base URL whose path does not end in a slash, and responses are
   * converted with a Gson the factory creates itself.
   */
  public Retrofit provideRetrofit(String baseUrl) {
    return new Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create()).build();
  }

  /**
   * retrofit.create returns a proxy that turns each ApiService method call into a request against
   * the base URL.
   */
  public ApiService provideApiService(Retrofit retrofit) {
    return retrofit.create(ApiService.class);
  }

  /**
   * Each API repository gets its own new ImageMapper, as each remote repository gets its own
   * CategoryFilterMapper.
   */
  public ApiRepositoryImpl provideApiRepository(ApiService service) {
    return new ApiRepositoryImpl(service, new ImageMapper());
  }

  public RemoteRepositoryImpl provideRemoteRepository(ApiRepositoryImpl apiRepository) {
    return new RemoteRepositoryImpl(apiRepository, new CategoryFilterMapper());
  }

  public DrawRepository provideDrawRepository(LocalRepositoryImpl local, RemoteRepositoryImpl remote) {
    return new DrawRepository(local, remote);
  }

  public CameraXCameraUseCase provideCameraUseCase(Context context) {
    return new CameraXCameraUseCase(context);
  }
}
