/*
 * Signs the user in. The login button trims the email and password and validates each on its own,
 * showing a message under every field that fails. login runs only when both results are OK. login
 * shows the progress bar, hides the keyboard and sends the credentials through UserService.login
 * asynchronously. On success the returned User is stored in DataManager, and the stored profile
 * decides whether RegisterProfileActivity or MainActivity opens next. Other buttons open
 * RegisterActivity and ForgetActivity, and an image button switches password masking on and off.
 */
package com.belrevio.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityLoginBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.managers.ValidationManager;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.models.User;
import com.belrevio.app.services.UserService;
import com.belrevio.app.utils.PCTUtils;
import com.belrevio.app.utils.ValidationErrorType;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LoginActivity extends AppCompatActivity {

    //Variables globales
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Iniciamos vista
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        //Listeners
        binding.btnRegister.setOnClickListener((View v) -> RegisterActivity.start(this));
        // Opens the reset screen on top of this one. ForgetActivity's own login button starts a
        // new LoginActivity rather than returning here.
        binding.btnForget.setOnClickListener((View v) -> ForgetActivity.start(this));
        binding.imgBtnToggle.setOnClickListener((View v) -> togglePassword());
        // Both validations run before the send check, so a form with two bad fields shows both
        // messages after a single tap instead of one per tap.
        binding.btnLogin.setOnClickListener((View v) -> {
            //Ocultamos los mensajes de error
            binding.txtErrorPassword.setVisibility(View.GONE);
            binding.txtErrorEmail.setVisibility(View.GONE);

            //Recuperamos los datos del formulario
            String email = binding.editTextEmail.getText().toString().trim();
            // The password is trimmed like the email, so leading or trailing spaces never reach
            // validation or the server.
            String password = binding.editTextPassword.getText().toString().trim();

            //Validación del email
            ValidationErrorType resultEmail = ValidationManager.validateEmail(email);

            //Tratamos los resultados
            if (resultEmail!= ValidationErrorType.OK) {
                int error = resultEmail.getMessageValue();
                binding.txtErrorEmail.setText(error);
                binding.txtErrorEmail.setVisibility(View.VISIBLE);
            }
            //Validación de la contraseña
            ValidationErrorType resultPassword = ValidationManager.validatePassword(password);

            //Tratamos los resultados
            if (resultPassword!= ValidationErrorType.OK) {
                int error = resultPassword.getMessageValue();
                binding.txtErrorPassword.setText(error);
                binding.txtErrorPassword.setVisibility(View.VISIBLE);
            }

            //Comprobamos si podemos enviar
            if (resultPassword== ValidationErrorType.OK && resultEmail== ValidationErrorType.OK) login(email, password);
        });
    }

    /**
     * Launches the screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The EditText's transformation method is the only state kept. A PasswordTransformationMethod
     * means the text is masked: setting it to null reveals the text and shows the hide icon. The
     * else branch puts masking back with the show icon, so each tap flips between the two.
     */
    private void togglePassword() {
        if (binding.editTextPassword.getTransformationMethod() instanceof PasswordTransformationMethod) {
            binding.editTextPassword.setTransformationMethod(null);
            binding.imgBtnToggle.setImageResource(R.drawable.ic_icon_hide_password);
        }
        else {
            binding.editTextPassword.setTransformationMethod(new PasswordTransformationMethod());
            binding.imgBtnToggle.setImageResource(R.drawable.ic_icon_show_password);
        }
    }

    private void login(String email, String password) {
        //Mostramos la barra de progreso
        binding.progressBar.setVisibility(View.VISIBLE);

        //Quitamos el teclado
        PCTUtils.dismissKeyboard(this, Arrays.asList(binding.editTextEmail, binding.editTextPassword));

        //Hacemos el login

        UserService userService = NetworkManager.getRetrofit().create(UserService.class);
        // Retrofit delivers this callback on Android's main thread, so the progress bar and
        // banners can be updated inside it.
        userService.login(email, password).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                //Ocultamos la barra de progreso
                binding.progressBar.setVisibility(View.INVISIBLE);

                //Comprobamos si la respuesta ha sido afirmativa
                ApiError apiError = NetworkManager.responseSuccessful(response);
                // Success is decided only by the ApiError that NetworkManager.responseSuccessful
                // builds from the response. In the else branch, getMessage is a string resource
                // id.
                if (apiError.noErrors()) {
                    User user = response.body();

                    // A successful response with an empty body hides the progress bar and opens
                    // nothing, so the user stays on this screen with no message.
                    if (user != null){
                        //Guardamos el usuario
                        DataManager.getInstance().setUser(LoginActivity.this, user);

                        //El usuario no tiene el sexo o el pasaporte, vamos a completar el perfil
                        if (DataManager.getInstance().getUser().getUser().getProfile().getPassport() == null || DataManager.getInstance().getUser().getUser().getProfile().getGender() == null) {
                            // The check reads the user back from DataManager after setUser,
                            // through its nested getUser().getProfile(). A missing passport or
                            // gender sends the user to finish the profile; otherwise MainActivity
                            // opens. This activity is not finished in either case.
                            RegisterProfileActivity.start(LoginActivity.this);
                        }
                        else {
                            //El usuario está registrado correctamente
                            MainActivity.start(LoginActivity.this);
                        }
                    }
                }
                else {
                    PCTUtils.showFailureBanner(LoginActivity.this, binding.containerLogin, getString(apiError.getMessage()), null, null);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Transport failures are logged through Timber and then shown as the generic
                // network error, not the server's message.
                Timber.e(t);
                //Ocultamos la barra de progreso
                binding.progressBar.setVisibility(View.INVISIBLE);

                PCTUtils.showFailureBanner(LoginActivity.this, binding.containerLogin, getString(R.string.error_network), null, null);
            }
        });
    }
}
