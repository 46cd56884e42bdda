/*
 * Lets the user ask for a password reset by email. The reset button trims the address and checks
 * it with ValidationManager. If the check fails, the matching message appears under the field; if
 * it passes, forget runs. forget shows the progress bar, hides the keyboard and sends the address
 * with the current locale through UserService.reset on Retrofit's asynchronous queue. The callback
 * then hides the bar and shows a success or failure banner in containerForget. The login button
 * opens LoginActivity and does not finish this screen.
 */
package com.belrevio.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityForgetBinding;
import com.belrevio.app.managers.LanguageManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.managers.ValidationManager;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.models.User;
import com.belrevio.app.services.UserService;
import com.belrevio.app.utils.PCTUtils;
import com.belrevio.app.utils.ValidationErrorType;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ForgetActivity extends AppCompatActivity {

    //Variables globales
    private ActivityForgetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Iniciamos vista
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget);

        //Listeners
        binding.btnLogin.setOnClickListener((View v) -> LoginActivity.start(this));
        // The old email error is hidden first, so a corrected address clears the previous message
        // before the new result is shown.
        binding.btnForget.setOnClickListener((View v) -> {
            //Ocultamos los mensajes de error
            binding.txtErrorEmail.setVisibility(View.GONE);

            //Recuperamos los datos del formulario
            String email = binding.editText.getText().toString().trim();

            //Validación
            ValidationErrorType result = ValidationManager.validateEmail(email);

            //Tratamos los resultados
            if (result!= ValidationErrorType.OK) {
                // getMessageValue gives a string resource id, and setText(int) resolves it, so
                // each ValidationErrorType carries its own message text.
                int error = result.getMessageValue();
                binding.txtErrorEmail.setText(error);
                binding.txtErrorEmail.setVisibility(View.VISIBLE);
            }

            //Comprobamos si podemos enviar
            if (result== ValidationErrorType.OK) forget(email);
        });
    }

    /**
     * Launches the screen from any Context with no extras, since the form starts empty.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetActivity.class);
        context.startActivity(intent);
    }

    private void forget(String email) {
        //Mostramos la barra de progreso
        binding.progressBar.setVisibility(View.VISIBLE);

        //Quitamos el teclado
        PCTUtils.dismissKeyboard(this, Collections.singletonList(binding.editText));

        //Solicitamos el restablecimiento de la contraseña
        UserService userService = NetworkManager.getRetrofit().create(UserService.class);
        // enqueue runs the request off the main thread and delivers onResponse or onFailure back
        // on Android's main thread. That is why both callbacks can touch binding views directly.
        userService.reset(email, LanguageManager.currentLocale()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                //Ocultamos la barra de progreso
                binding.progressBar.setVisibility(View.INVISIBLE);

                //Comprobamos si la respuesta ha sido afirmativa
                ApiError apiError = NetworkManager.responseSuccessful(response);
                // The User body is never read here. Only the ApiError from
                // NetworkManager.responseSuccessful picks the banner, and getMessage returns a
                // string resource id for getString.
                if (apiError.noErrors()) {
                    //La solicitud se ha enviado correctamente
                    PCTUtils.showSuccessBanner(ForgetActivity.this, binding.containerForget, getString(R.string.forget_success), null, null);
                }
                else PCTUtils.showFailureBanner(ForgetActivity.this, binding.containerForget, getString(apiError.getMessage()), null, null);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // onFailure is reached on transport problems such as no connection rather than on
                // HTTP error codes, so this path shows the generic network error.
                Timber.e(t);
                //Ocultamos la barra de progreso
                binding.progressBar.setVisibility(View.INVISIBLE);

                PCTUtils.showFailureBanner(ForgetActivity.this, binding.containerForget, getString(R.string.error_network), null, null);
            }
        });
    }
}
