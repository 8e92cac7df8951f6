package app.jalvinix.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.hub.ForumSlot
import app.hub.api.SelnoBexClient

/** A new round: on the ground, three lives, no world yet (FrameUpdate spawns it ahead of the runner). */
private fun newRound() = GameState(0f, 0f, 0f, emptyList(), emptyList(), 0, false, false, 0, 0f, false, 0f, 1f, 0f, 3, 0)

/**
 * The digirunner route (RouteScreen kind 0), written where the tree has no game screen, from its parts' calls:
 * frameLoop steps the round with FrameUpdate on each frame, mainLaunch/stateSync turn a press and release into
 * a jump (held longer, higher), GameRenderer draws it; at game over the round stops, its score goes to the
 * hub through submitScore, and the leaderboard is one tap away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DigiRunnerScreen(navController: NavHostController, client: SelnoBexClient) {
    val game = remember { mutableStateOf(newRound()) }
    val clock = remember { mutableLongStateOf(0L) }
    val over by remember { derivedStateOf { game.value.isGameOver } }
    val submitted = remember { mutableStateOf<Boolean?>(null) }
    val textMeasurer = rememberTextMeasurer()
    LaunchedEffect(over) {
        // Nothing in the tree picks fastFall or speed: the round runs at the base pace.
        if (!over) {
            clock.longValue = 0L
            frameLoop(false, 0f, clock, game)
        } else {
            val s = game.value
            submitted.value = client.submitScore(s.finalScore, s.scrollOffset.toInt(), s.score, s.lives)
        }
    }
    Scaffold(topBar = {
        TopAppBar(title = { Text("DigiRunner") }, navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { ForumSlot(9) } })
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            Canvas(Modifier.fillMaxWidth().weight(1f).pointerInput(Unit) { mainLaunch(game) }) {
                val s = game.value
                drawWorld(s)
                drawPlayer(s)
                drawHud(textMeasurer, s)
                drawGameOver(textMeasurer, s)
            }
            if (over) Column(Modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
                Text("Score: " + game.value.finalScore, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                submitted.value?.let { Text(if (it) "Score submitted" else "Score not submitted") }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { submitted.value = null; game.value = newRound() }) { Text("Play again") }
                    Button(onClick = { navController.navigate("digirunner_leaderboard") }) { Text("Leaderboard") }
                }
            }
        }
    }
}
